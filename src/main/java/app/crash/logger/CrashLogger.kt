package app.crash.logger

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.restaurants.Restaurant
import app.restaurant.ui2.RestaurantCardContent

/** The restaurant row: image beside the name, cuisines and price (RestaurantCard kind 1). */
fun CrashLogger(modifier: Modifier?, restaurant: Restaurant, composer: Composer, changed: Int, mask: Int) =
    Y.call(composer) { RestaurantCardContent(modifier ?: Modifier, restaurant, 1) }
