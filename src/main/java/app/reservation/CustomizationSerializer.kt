/*
 * Converts Customization to and from a two-element structure: the customization id, then the list
 * of options. childSerializers, serialize and deserialize all read the list serializer from index
 * 1 of Customization.childSerializers. That array must therefore stay aligned with the
 * descriptor's element order. Decoding collects elements in any order, records each one in a bit
 * mask, and builds the object only after both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation

import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealCustomizationIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CustomizationSerializer : GeneratedSerializer<Customization> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.ReservationMealRequest.Customization", this, 2).also {
            it.addElement("id", false)
            it.addElement("options", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Customization {
        var index: Int
        val desc = this.descriptor
        val beginningStructureResult = decoder.beginStructure(desc)
        // Only index 1 of this array is read; the unchecked cast assumes it holds the serializer
        // for a list of CustomizationOption.
        val kSerializerArray = Customization.childSerializers
        var decoding = true
        var mask = 0
        var id: RestaurantMealCustomizationId? = null
        var options: List<CustomizationOption>? = null
        while (decoding) {
            index = beginningStructureResult.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed back as the previous value, which a decoder may
                    // use when the same element appears more than once.
                    id = beginningStructureResult.decodeSerializableElement(desc, 0, RestaurantMealCustomizationIdSerializer, id)
                    mask = mask or 1
                }
                1 -> {
                    options = beginningStructureResult.decodeSerializableElement(desc, 1, kSerializerArray[1] as KSerializer<List<CustomizationOption>>, options)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginningStructureResult.endStructure(desc)
        // Every element is required.
        if ((mask and 3) != 3) {
            // Example: input carrying only options gives mask 2; 2 and 3 is 2, so id is reported
            // missing.
            throwMissingFieldException(mask, 3, desc)
        }
        return Customization(id!!, options!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: Customization
    ) {
        val desc = this.descriptor
        val beginStructureResult = encoder.beginStructure(desc)
        beginStructureResult.encodeSerializableElement(desc, 0, RestaurantMealCustomizationIdSerializer, with(Customization.Companion) { value.id })
        // Encoding uses the same index-1 serializer as decoding, so both directions write and
        // expect the same list shape.
        beginStructureResult.encodeSerializableElement(desc, 1, Customization.childSerializers[1] as KSerializer<List<CustomizationOption>>, with(Customization.Companion) { value.options })
        beginStructureResult.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val secondChild = Customization.childSerializers[1]
        // The !! throws at call time if index 1 of the companion array is ever null.
        return arrayOf(RestaurantMealCustomizationIdSerializer, secondChild!!)
    }
}
