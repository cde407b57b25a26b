/*
 * Converts ReservationOrderMealSelections to and from a two-element structure: the order id, then
 * the list of meals with their customizations. childSerializers, serialize and deserialize all
 * read the list serializer from index 1 of ReservationOrderMealSelections.fieldSerializers. That
 * index must keep matching the descriptor's second element. Decoding fills the fields in whatever
 * order they arrive and builds the object only once both mask bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationOrderId
import reservations.ReservationOrderIdSerializer

@OptIn(InternalSerializationApi::class)
object ReservationOrderMealSelectionsSerializer : GeneratedSerializer<ReservationOrderMealSelections> {
    /**
     * Element names are orderId and meals; the decoded local named mealRequests corresponds to
     * element 1, meals.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.ReservationOrderMealSelections", this, 2).also {
            it.addElement("orderId", false)
            it.addElement("meals", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val secondChild = ReservationOrderMealSelections.fieldSerializers[1]
        // Throws at call time if index 1 of fieldSerializers is null.
        return arrayOf(ReservationOrderIdSerializer, secondChild!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: ReservationOrderMealSelections
    ) {
        val desc = this.descriptor
        val beginStructureResult = encoder.beginStructure(desc)
        beginStructureResult.encodeSerializableElement(desc, 0, ReservationOrderIdSerializer, with(ReservationOrderMealSelections.Companion) { value.orderId })
        // This unchecked cast must agree with the one in deserialize so that both directions
        // handle the same list type.
        beginStructureResult.encodeSerializableElement(desc, 1, ReservationOrderMealSelections.fieldSerializers[1] as KSerializer<List<ReservationMealWithCustomizations>>, with(ReservationOrderMealSelections.Companion) { value.meals })
        beginStructureResult.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ReservationOrderMealSelections {
        var index: Int
        val desc = this.descriptor
        val beginningStructureResult = decoder.beginStructure(desc)
        val kSerializerArray = ReservationOrderMealSelections.fieldSerializers
        var decoding = true
        var mask = 0
        var orderId: ReservationOrderId? = null
        var mealRequests: List<ReservationMealWithCustomizations>? = null
        while (decoding) {
            index = beginningStructureResult.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    orderId = beginningStructureResult.decodeSerializableElement(desc, 0, ReservationOrderIdSerializer, orderId)
                    mask = mask or 1
                }
                1 -> {
                    mealRequests = beginningStructureResult.decodeSerializableElement(desc, 1, kSerializerArray[1] as KSerializer<List<ReservationMealWithCustomizations>>, mealRequests)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginningStructureResult.endStructure(desc)
        // Every element is required.
        if ((mask and 3) != 3) {
            // Example: input carrying only meals gives mask 2; 2 and 3 is 2, so orderId is
            // reported missing.
            throwMissingFieldException(mask, 3, desc)
        }
        // Both values are non-null here because each bit is set only after its value is assigned.
        return ReservationOrderMealSelections(orderId!!, mealRequests!!)
    }
}
