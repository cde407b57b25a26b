/*
 * Supplies a polymorphic serializer for BaseRestaurantEmployee that handles two subclasses,
 * RestaurantEmployee and RestaurantEmployeeWithUser, each paired with its generated serializer.
 */
package app.employee

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object BaseRestaurantEmployeeCompanion {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<BaseRestaurantEmployee> {
        // The subclasses and subclassSerializers arrays are paired by position, so a new subtype
        // must be added to both at the same index.
        return SealedClassSerializer(
            serialName = "run.letseat.app.service.net.work.BaseRestaurantEmployee",
            baseClass = BaseRestaurantEmployee::class,
            subclasses = arrayOf(
                RestaurantEmployee::class,
                RestaurantEmployeeWithUser::class
            ),
            subclassSerializers = arrayOf(
                RestaurantEmployee.serializer(),
                RestaurantEmployeeWithUser.serializer()
            )
        )
    }
}
