package app.model.restaurants

import kotlinx.serialization.Serializable

/**
 * Serialized by BriefRestaurantSerializer, which fails decoding when any of the five fields is
 * missing.
 */
@Serializable(with = BriefRestaurantSerializer::class)
data class BriefRestaurant(
  val id: RestaurantId,
  val name: String,
  val address: String,
  val phone: String,
  val timezone: String
) {
  companion object {
    // Builds the brief form of the sample restaurant when this class is loaded.
    init {
      Restaurant.sample.toBriefRestaurant()
    }
  }
}
