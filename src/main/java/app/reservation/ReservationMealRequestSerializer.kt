/*
 * Converts ReservationMealRequest to and from a six-element structure in a fixed order: meal id,
 * quantity, nullable comments, bringImmediately, meal type and customizations. The id and
 * primitive elements use their serializers directly. The meal type and the customization list come
 * from ReservationMealRequest.childSerializers at indices 4 and 5, so that array, the descriptor
 * and both methods must keep the same indices. Decoding accepts elements in any order and checks a
 * six-bit mask before building the request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation

import app.meal.RestaurantMealId
import app.meal.RestaurantMealIdSerializer
import app.restaurant.catalog.MealType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReservationMealRequestSerializer : GeneratedSerializer<ReservationMealRequest> {
    /**
     * All six elements are non-optional, including comments, so input must carry every key even
     * when comments is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.ReservationMealRequest", this, 6).also {
            it.addElement("restaurantMealId", false)
            it.addElement("quantity", false)
            it.addElement("comments", false)
            it.addElement("bringImmediately", false)
            it.addElement("mealType", false)
            it.addElement("customizations", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ReservationMealRequest.childSerializers
        // The !! on indices 4 and 5 throws if either entry of the companion array is null.
        return arrayOf(RestaurantMealIdSerializer, Int.serializer(), String.serializer().nullable, Boolean.serializer(), childSerializers[4]!!, childSerializers[5]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: ReservationMealRequest
    ) {
        val desc = this.descriptor
        val beginStructureResult = encoder.beginStructure(desc)
        beginStructureResult.encodeSerializableElement(desc, 0, RestaurantMealIdSerializer, with(ReservationMealRequest.Companion) { value.restaurantMealId })
        beginStructureResult.encodeIntElement(desc, 1, with(ReservationMealRequest.Companion) { value.quantity })
        // The nullable variant writes a null marker when comments is null instead of passing null
        // to String.serializer().
        beginStructureResult.encodeNullableSerializableElement(desc, 2, String.serializer(), with(ReservationMealRequest.Companion) { value.comments })
        beginStructureResult.encodeBooleanElement(desc, 3, with(ReservationMealRequest.Companion) { value.bringImmediately })
        beginStructureResult.encodeSerializableElement(desc, 4, ReservationMealRequest.childSerializers[4] as KSerializer<MealType>, with(ReservationMealRequest.Companion) { value.mealType })
        beginStructureResult.encodeSerializableElement(desc, 5, ReservationMealRequest.childSerializers[5] as KSerializer<List<Customization>>, with(ReservationMealRequest.Companion) { value.customizations })
        beginStructureResult.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ReservationMealRequest {
        var index: Int
        val desc = this.descriptor
        val beginningStructureResult = decoder.beginStructure(desc)
        val kSerializerArray = ReservationMealRequest.childSerializers
        var decoding = true
        var mask = 0
        var restaurantMealId: RestaurantMealId? = null
        // These starting values never reach the result, because the mask check requires bits 2 and
        // 8, which are set only after each value is decoded.
        var quantity = 0
        var comments: String? = null
        var bringImmediately = false
        var mealType: MealType? = null
        var customizations: List<Customization>? = null
        while (decoding) {
            // Each decoded element sets its own bit, 1 through 32, so the mask records which of
            // the six were seen; -1 ends the loop and unknown indices throw.
            index = beginningStructureResult.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    restaurantMealId = beginningStructureResult.decodeSerializableElement(desc, 0, RestaurantMealIdSerializer, restaurantMealId)
                    mask = mask or 1
                }
                1 -> {
                    quantity = beginningStructureResult.decodeIntElement(desc, 1)
                    mask = mask or 2
                }
                2 -> {
                    comments = beginningStructureResult.decodeNullableSerializableElement(desc, 2, String.serializer(), comments)
                    mask = mask or 4
                }
                3 -> {
                    bringImmediately = beginningStructureResult.decodeBooleanElement(desc, 3)
                    mask = mask or 8
                }
                4 -> {
                    // The unchecked cast assumes index 4 holds MealType's serializer, as the
                    // companion array defines it.
                    mealType = beginningStructureResult.decodeSerializableElement(desc, 4, kSerializerArray[4] as KSerializer<MealType>, mealType)
                    mask = mask or 16
                }
                5 -> {
                    customizations = beginningStructureResult.decodeSerializableElement(desc, 5, kSerializerArray[5] as KSerializer<List<Customization>>, customizations)
                    mask = mask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginningStructureResult.endStructure(desc)
        // Every element is required.
        if ((mask and 0x3f) != 0x3f) {
            // Example: input without comments gives mask 1+2+8+16+32 = 59; 59 and 0x3f is 59, not
            // 63, so the exception names comments.
            throwMissingFieldException(mask, 0x3f, desc)
        }
        // Only the reference fields need !!; comments stays nullable as declared.
        return ReservationMealRequest(restaurantMealId!!, quantity, comments, bringImmediately, mealType!!, customizations!!)
    }
}
