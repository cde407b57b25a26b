/*
 * Holds the arguments for BookingBarContent.Content and forwards them each time it is invoked with
 * a composer, so the same call can be replayed with the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restaurant.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import E8.LocationModel
import app.model.restaurants.Restaurant
import app.ui.content.BookingBarContent

class RestaurantActionHandler(
  private val enabled: Boolean,
  private val restaurant: Restaurant,
  private val index: Int,
  private val location: LocationModel,
  private val onSelect: (String) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored; OR-ing 1 into the stored flags sets the force bit
    // before updateChangedFlags adjusts them.
    val changedFlags = updateChangedFlags(changedFlags or 1)
    BookingBarContent.Content(enabled, restaurant, index, location, onSelect, composer, changedFlags, defaultFlags)
  }
}
