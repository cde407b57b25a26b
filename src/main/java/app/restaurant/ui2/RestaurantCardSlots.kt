package app.restaurant.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.restaurant.catalog.Placeholder

/** The image slots of the restaurant card: the image or its placeholder, and the placeholder itself. */
object RestaurantCardSlots {
    val imageStateContent = g0.a_2(-1, ImageStateContent, false)
    val placeholderContent = g0.a_2(-2, { _: androidx.compose.foundation.layout.BoxScope, c: Composer, _: Int -> Y.call(c) { Placeholder(Modifier.fillMaxSize(), false) } }, false)
}

/** The image slot of the restaurant row. */
object RestaurantRowSlots {
    val imageStateContent = g0.a_2(-3, ImagePlaceholderContent, false)
}
