package app.booking.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer

/** The city search's placeholder while a search runs. */
object ButtonLambdas {
    @JvmField
    val emptyContent = g0.a_2(-18, { c: Composer, _: Int -> Y.call(c) { CircularProgressIndicator() } }, false)
}
