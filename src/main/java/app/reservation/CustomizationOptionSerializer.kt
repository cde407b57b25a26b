/*
 * Converts CustomizationOption to and from a two-element structure: optionId first, then a
 * nullable selectedMealId. The descriptor fixes the element names and indices, and
 * childSerializers lists the matching serializers in that same order. Serialize and deserialize
 * must both keep these indices. Customization's ListSerializer hands each option in its list to
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation

import app.meal.RestaurantMealId
import app.meal.RestaurantMealIdSerializer
import app.meal.RestaurantMealOptionId
import app.meal.RestaurantMealOptionIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CustomizationOptionSerializer : GeneratedSerializer<CustomizationOption> {
    /**
     * Both elements are added as non-optional, so decoded input must contain selectedMealId even
     * when its value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.ReservationMealRequest.CustomizationOption", this, 2).also {
            it.addElement("optionId", false)
            it.addElement("selectedMealId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RestaurantMealOptionIdSerializer, RestaurantMealIdSerializer.nullable)
    }

    override fun serialize(
        encoder: Encoder,
        value: CustomizationOption
    ) {
        val desc = this.descriptor
        val beginStructureResult = encoder.beginStructure(desc)
        beginStructureResult.encodeSerializableElement(desc, 0, RestaurantMealOptionIdSerializer, value.optionId)
        // The nullable variant wraps RestaurantMealIdSerializer so a null selectedMealId is
        // written as the format's null marker.
        beginStructureResult.encodeNullableSerializableElement(desc, 1, RestaurantMealIdSerializer, value.selectedMealId)
        beginStructureResult.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CustomizationOption {
        var index: Int
        val desc = this.descriptor
        val beginningStructureResult = decoder.beginStructure(desc)
        var decoding = true
        var mask = 0
        var optionId: RestaurantMealOptionId? = null
        var selectedMealId: RestaurantMealId? = null
        while (decoding) {
            // Elements may arrive in any order; decodeElementIndex returns -1 once the structure
            // is exhausted, and any index above 1 raises UnknownFieldException.
            index = beginningStructureResult.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    optionId = beginningStructureResult.decodeSerializableElement(desc, 0, RestaurantMealOptionIdSerializer, optionId)
                    // Each element sets its own bit, 1 or 2, so the mask records which elements
                    // were seen regardless of order.
                    mask = mask or 1
                }
                1 -> {
                    selectedMealId = beginningStructureResult.decodeNullableSerializableElement(desc, 1, RestaurantMealIdSerializer, selectedMealId)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginningStructureResult.endStructure(desc)
        // Every element is required.
        if ((mask and 3) != 3) {
            // Example: input carrying only optionId leaves mask at 1; 1 and 3 is 1, so the
            // exception reports element 1, selectedMealId, as missing.
            throwMissingFieldException(mask, 3, desc)
        }
        // Reaching this line means bit 1 was set, which happens only after optionId is assigned,
        // so the assertion holds.
        return CustomizationOption(optionId!!, selectedMealId)
    }
}
