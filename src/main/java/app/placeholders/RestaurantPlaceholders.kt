package app.placeholders

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer

/** The restaurant panel's placeholder while nothing is loaded. */
object RestaurantPlaceholders {
    @JvmField
    val emptyContent = g0.a_2(-17, { c: Composer, _: Int -> Y.call(c) { CircularProgressIndicator() } }, false)
}
