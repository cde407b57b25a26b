/*
 * Exposes RestaurantDayHourDetail's generated serializer as a named object through delegation.
 */
package app.restaurant.catalog

import kotlinx.serialization.KSerializer

object RestaurantDayHourDetailSerializer : KSerializer<RestaurantDayHourDetail> by RestaurantDayHourDetail.serializer()
