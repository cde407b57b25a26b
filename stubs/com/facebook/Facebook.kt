// Stand-ins for the Facebook SDK types the login button uses (com.facebook.android:facebook-login / facebook-core,
// not served; the real login needs the Facebook app or web flow): AccessToken, CallbackManager, FacebookCallback,
// FacebookException.
package com.facebook

class AccessToken(val token: String)

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

interface CallbackManager {
    object Factory {
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
