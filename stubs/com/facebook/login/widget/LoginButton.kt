// Stand-in for the Facebook login button (com.facebook.android:facebook-login, not served): a plain Button
// "Continue with Facebook"; a click logs in at once as the account the system property `foodapp.facebook.account`
// names (an email; default "bob@example.com"), or cancels when it is "cancel", and hands the access token to the
// registered callback. The sign-in stand-in accepts the token (telemetry.FacebookTokens).
package com.facebook.login.widget

import android.content.Context
import android.widget.Button
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import telemetry.FacebookTokens

class LoginButton(context: Context) : Button(context) {
    private var permissions: List<String> = emptyList()
    private var callback: FacebookCallback<LoginResult>? = null

    init {
        text = "Continue with Facebook"
        setOnClickListener { logIn() }
    }

    fun setPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    private fun logIn() {
        val callback = callback ?: return
        val email = System.getProperty("foodapp.facebook.account", "bob@example.com")
        if (email == "cancel") return callback.onCancel()
        val name = email.substringBefore('@').replaceFirstChar { it.uppercase() }
        val token = AccessToken(FacebookTokens.issue(email, name))
        callback.onSuccess(LoginResult(token, permissions.toSet(), emptySet()))
    }
}
