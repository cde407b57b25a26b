// PluginGeneratedSerialDescriptor is library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reservation.meals

import app.meal.RestaurantMeal
import app.meal.RestaurantMealIdSerializer
import app.meal.RestaurantMealId
import app.meal.RestaurantMealSerializer
import app.restaurant.catalog.MealType
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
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
import reservations.ReservationOrderId
import reservations.ReservationOrderIdSerializer

/**
 * Encodes ReservationMealWithCustomizations as an eleven-element structure in declaration order.
 * deserialize takes elements in whatever order the format reports them, records each in a bit mask
 * and fails if any is absent. serialize hands all eleven to the encoder in index order.
 */
@OptIn(InternalSerializationApi::class)
object ReservationMealWithCustomizationsSerializer :
    GeneratedSerializer<ReservationMealWithCustomizations> {
    /**
     * The names and their order define indexes 0 to 10 used below. The count 11 must equal the
     * number of addElement calls, and none is optional, so each is required on input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "run.letseat.app.model.reservations.meals.ReservationMealWithCustomizations",
            this,
            11
        ).also {
            it.addElement("id", false)
            it.addElement("reservationOrderId", false)
            it.addElement("restaurantMealId", false)
            it.addElement("quantity", false)
            it.addElement("comments", false)
            it.addElement("bringImmediately", false)
            it.addElement("mealType", false)
            it.addElement("completed", false)
            it.addElement("completedAt", false)
            it.addElement("meal", false)
            it.addElement("customizations", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // mealType and customizations come from the model's companion array. Positions 6 and 10
        // there must match the descriptor, and a null entry throws through !!.
        val mealTypeSerializer = (ReservationMealWithCustomizations.serializers)[6]!!
        val customizationsSerializer = (ReservationMealWithCustomizations.serializers)[10]!!
        return arrayOf(
            ReservationMealIdSerializer,
            ReservationOrderIdSerializer,
            RestaurantMealIdSerializer,
            Int.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            mealTypeSerializer,
            Boolean.serializer(),
            InstantIso8601Serializer.nullable,
            RestaurantMealSerializer,
            customizationsSerializer
        )
    }

    /**
     * Each branch decodes one element, passing the previous value so a repeated key is merged or
     * replaced by the decoder, and sets that element's bit. For example, input lacking only
     * completedAt leaves 0x100 clear, so seen is 0x6ff and the check after the loop throws
     * MissingFieldException for that element.
     */
    override fun deserialize(decoder: Decoder): ReservationMealWithCustomizations {
        val composite = decoder.beginStructure(descriptor)
        val serializers = ReservationMealWithCustomizations.serializers
        var decoding = true
        var id: ReservationMealId? = null
        var reservationOrderId: ReservationOrderId? = null
        var restaurantMealId: RestaurantMealId? = null
        // quantity and the booleans start at placeholders; the mask check keeps them from reaching
        // the result unread.
        var quantity = 0
        // Bit n marks element n as read: 0x1 for id up to 0x400 for customizations.
        var seen = 0
        var comments: String? = null
        var bringImmediately = false
        var completed = false
        var mealType: MealType? = null
        var completedAt: Instant? = null
        var meal: RestaurantMeal? = null
        var customizations: List<ReservationMealCustomization>? = null
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    id =
                        composite.decodeSerializableElement(
                            descriptor,
                            0,
                            ReservationMealIdSerializer,
                            id
                        )
                    seen = seen or 0x1
                }

                1 -> {
                    reservationOrderId =
                        composite.decodeSerializableElement(
                            descriptor,
                            1,
                            ReservationOrderIdSerializer,
                            reservationOrderId
                        )
                    seen = seen or 0x2
                }

                2 -> {
                    restaurantMealId =
                        composite.decodeSerializableElement(
                            descriptor,
                            2,
                            RestaurantMealIdSerializer,
                            restaurantMealId
                        )
                    seen = seen or 0x4
                }

                3 -> {
                    seen = seen or 0x8
                    quantity = composite.decodeIntElement(descriptor, 3)
                }

                // Nullable decoding lets an explicit null count as present, but the element itself
                // must still appear to set its bit.
                4 -> {
                    seen = seen or 0x10
                    comments =
                        composite.decodeNullableSerializableElement(
                            this.descriptor,
                            4,
                            String.serializer(),
                            comments
                        )
                }

                5 -> {
                    bringImmediately = composite.decodeBooleanElement(descriptor, 5)
                    seen = seen or 0x20
                }

                // The cast bridges the star-typed companion entry, which is MealType.serializer().
                6 -> {
                    mealType =
                        composite.decodeSerializableElement(
                            descriptor,
                            6,
                            serializers[6] as KSerializer<MealType>,
                            mealType
                        )
                    seen = seen or 0x40
                }

                7 -> {
                    completed = composite.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }

                8 -> {
                    completedAt =
                        composite.decodeNullableSerializableElement(
                            this.descriptor,
                            8,
                            InstantIso8601Serializer,
                            completedAt
                        )
                    seen = seen or 0x100
                }

                9 -> {
                    meal =
                        composite.decodeSerializableElement(
                            descriptor,
                            9,
                            RestaurantMealSerializer,
                            meal
                        )
                    seen = seen or 0x200
                }

                // The list serializer decodes each entry with ReservationMealCustomization's
                // serializer.
                10 -> {
                    customizations =
                        composite.decodeSerializableElement(
                            descriptor,
                            10,
                            serializers[10] as KSerializer<List<ReservationMealCustomization>>,
                            customizations
                        )
                    seen = seen or 0x400
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required check, so the format finishes reading even
        // when a field is missing.
        composite.endStructure(descriptor)
        // All eleven elements are required
        if ((seen and 0x7ff) != 0x7ff) {
            // 0x7ff has bits 0 through 10 set, one per element.
            throwMissingFieldException(seen, 0x7ff, descriptor)
        }
        // Each !! follows from the mask check: a set bit means its branch assigned a non-null
        // value.
        return ReservationMealWithCustomizations(
            id!!,
            reservationOrderId!!,
            restaurantMealId!!,
            quantity,
            comments,
            bringImmediately,
            mealType!!,
            completed,
            completedAt,
            meal!!,
            customizations!!
        )
    }

    /**
     * Uses the same serializer at each index as deserialize, so output written here carries every
     * element that deserialize requires.
     */
    override fun serialize(
        encoder: Encoder,
        value: ReservationMealWithCustomizations
    ) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = ReservationMealWithCustomizations.serializers
        val id = value.id
        composite.encodeSerializableElement(
            descriptor,
            0,
            ReservationMealIdSerializer,
            id
        )
        val reservationOrderId = value.reservationOrderId
        composite.encodeSerializableElement(
            descriptor,
            1,
            ReservationOrderIdSerializer,
            reservationOrderId
        )
        val restaurantMealId = value.restaurantMealId
        composite.encodeSerializableElement(
            descriptor,
            2,
            RestaurantMealIdSerializer,
            restaurantMealId
        )
        composite.encodeIntElement(descriptor, 3, value.quantity)
        // Null comments and completedAt go through the nullable calls; whether a null is actually
        // written is up to the format.
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.comments)
        composite.encodeBooleanElement(descriptor, 5, value.bringImmediately)
        // Same cast of the companion entry as in deserialize.
        composite.encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<MealType>, value.mealType)
        composite.encodeBooleanElement(descriptor, 7, value.completed)
        composite.encodeNullableSerializableElement(descriptor, 8, InstantIso8601Serializer, value.completedAt)
        composite.encodeSerializableElement(descriptor, 9, RestaurantMealSerializer, value.meal)
        composite.encodeSerializableElement(
            descriptor,
            10,
            serializers[10] as KSerializer<List<ReservationMealCustomization>>,
            value.customizations
        )
        // Closes the structure opened by beginStructure above; the format's output is incomplete
        // without it.
        composite.endStructure(descriptor)
    }
}
