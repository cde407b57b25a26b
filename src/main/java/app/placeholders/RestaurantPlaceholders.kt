package app.placeholders

import androidx.compose.material3.CircularProgressIndicator

/** The restaurant panel's placeholder while nothing is loaded. */
object RestaurantPlaceholders {
    @JvmField
    val emptyContent = g0.a_2(-17, { c: Y.o_2, _: Int -> Y.call(c) { CircularProgressIndicator() } }, false)
}
