package app.auth.login

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Lambdas of the sign-in and onboarding screens' AnimatedContent; kind 6 is the transition (a cross
 * fade), any other kind the content key: the state's class, so changes within one state do not
 * animate.
 */
class AuthLambdas<T, R>(val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        6 -> (fadeIn() togetherWith fadeOut()) as R
        else -> (value as Any)::class as R
    }

    companion object {
        val loadingContent: @Composable BoxScope.() -> Unit = { CircularProgressIndicator() }
    }
}
