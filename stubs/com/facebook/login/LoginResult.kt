// Stand-in for com.facebook.login.LoginResult (com.facebook.android:facebook-login, not served).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>, val recentlyDeniedPermissions: Set<String>)
