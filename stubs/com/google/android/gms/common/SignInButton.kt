// Stand-in for Google's sign-in button (com.google.android.gms:play-services-base, not served): a plain Button
// labelled "Sign in with Google"; clicks go to the listener the app sets.
package com.google.android.gms.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class SignInButton(context: Context, attrs: AttributeSet?, defStyle: Int) : Button(context, attrs, defStyle) {
    var size: Int = SIZE_STANDARD
        private set
    var colorScheme: Int = COLOR_AUTO
        private set

    init {
        text = "Sign in with Google"
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun setColorScheme(colorScheme: Int) {
        this.colorScheme = colorScheme
    }

    companion object {
        const val SIZE_STANDARD = 0
        const val SIZE_WIDE = 1
        const val SIZE_ICON_ONLY = 2
        const val COLOR_DARK = 0
        const val COLOR_LIGHT = 1
        const val COLOR_AUTO = 2
    }
}
