/*
 * Pairs one order id with its customized meals and serializes the pair through
 * ReservationOrderMealSelectionsSerializer. The companion holds per-field element serializers and
 * a placeholder instance.
 */
package app.reservation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationOrderId
import reservations.ReservationOrder

@Serializable(with = ReservationOrderMealSelectionsSerializer::class)
data class ReservationOrderMealSelections(
    val orderId: ReservationOrderId,
    val meals: List<ReservationMealWithCustomizations>,
) {
    companion object {
        // Element serializers by index; only meals needs one of its own
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ReservationMealWithCustomizations.serializer()))

        /**
         * EMPTY is not an empty selection: it holds the mock order's id and a single mock meal.
         */
        val EMPTY = ReservationOrderMealSelections(
            ReservationOrder.MOCK.id,
            listOf(ReservationMealWithCustomizations.mockMeal)
        )
    }
}
