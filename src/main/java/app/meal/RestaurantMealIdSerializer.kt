/*
 * Hands every serializer call to RestaurantMealId's generated serializer, under a named object.
 */
package app.meal

import kotlinx.serialization.KSerializer

object RestaurantMealIdSerializer : KSerializer<RestaurantMealId> by RestaurantMealId.serializer()
