/*
 * Restaurant holds the full restaurant record, and toBriefRestaurant reduces it to the five fields
 * that BriefRestaurant keeps. Its companion keeps serializers for the list, enum and map
 * properties, indexed by constructor position, and RestaurantSerializer reads them from there. The
 * companion also holds a fixed sample instance. The fields after timezone default to null.
 */
package app.model.restaurants

import app.restaurant.catalog.RestaurantDayHourDetail
import app.restaurant.catalog.RestaurantDayHourDetailSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = RestaurantSerializer::class)
data class Restaurant(
  val id: RestaurantId,
  val name: String,
  val address: String,
  val phone: String,
  val website: String?,
  val rating: Double,
  val images: List<String>,
  val cuisine: List<String>,
  val acceptingOrders: Boolean,
  val timezone: String,
  val coordinates: RestaurantCoordinates? = null,
  val priceScale: Int? = null,
  val carryoutStatus: ServiceStatus? = null,
  val dineInStatus: ServiceStatus? = null,
  val hours: Map<String, RestaurantDayHourDetail>? = null
) : BannerData {
  /**
   * Copies id, name, address, phone and timezone, and drops website, rating, images, cuisine,
   * acceptingOrders and the optional fields.
   */
  fun toBriefRestaurant(): BriefRestaurant = BriefRestaurant(id = id, name = name, address = address, phone = phone, timezone = timezone)
  public companion object {
    // Fifteen slots, one for each constructor parameter in order, with only slots 6, 7, 12, 13 and
    // 14 filled. RestaurantSerializer reads those slots with !! or a non-null cast, so emptying
    // one of them would make it fail.
    internal val typeSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
      null,
      null,
      null,
      null,
      null,
      null,
      ListSerializer(String.serializer()),
      ListSerializer(String.serializer()),
      null,
      null,
      null,
      null,
      ServiceStatus.serializer(),
      ServiceStatus.serializer(),
      MapSerializer(String.serializer(), RestaurantDayHourDetailSerializer)
    )
    // Fixed placeholder with every field set except hours. BriefRestaurant's companion converts it
    // when that class is initialized.
    val sample: Restaurant = Restaurant(id = RestaurantId("1"), name = "Restaurant Name", address = "123 Main St, City, State 12345", phone = "(123) 456-7890", website = "https://example.com", rating = 4.5, images = listOf("https://example.com/image.jpg"), cuisine = listOf("American"), acceptingOrders = true, timezone = "America/New_York", coordinates = RestaurantCoordinates(), priceScale = 2, carryoutStatus = ServiceStatus.available, dineInStatus = ServiceStatus.available, hours = null)
  }
}
