/*
 * Reads and writes ReservationMeal as a nine-element structure in the order of ReservationMeal's
 * constructor parameters. Fixed serializers cover the ids, numbers, booleans, the optional
 * comments and the ISO 8601 completion instant, while mealType's serializer comes from
 * ReservationMeal.childSerializers at index 6. Decoding loops over elements in whatever order the
 * input gives, marks each in a nine-bit mask and throws unless all nine were seen, then builds the
 * meal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package reservation.meals

import app.restaurant.catalog.MealType
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.meal.RestaurantMealId
import app.meal.RestaurantMealIdSerializer
import reservations.ReservationOrderId
import reservations.ReservationOrderIdSerializer

object ReservationMealSerializer : GeneratedSerializer<ReservationMeal> {
	override val descriptor: SerialDescriptor
	
	init {
		// The element count 9 must equal the number of addElement calls; all nine are required,
		// including the two whose values may be null.
		val serialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.meals.ReservationMeal", this, 9)
		serialDescriptor.addElement("id", false)
		serialDescriptor.addElement("reservationOrderId", false)
		serialDescriptor.addElement("restaurantMealId", false)
		serialDescriptor.addElement("quantity", false)
		serialDescriptor.addElement("comments", false)
		serialDescriptor.addElement("bringImmediately", false)
		serialDescriptor.addElement("mealType", false)
		serialDescriptor.addElement("completed", false)
		serialDescriptor.addElement("completedAt", false)
		descriptor = serialDescriptor
	}
	
	/**
	 * Order must match the addElement calls because the descriptor derives element i from entry i;
	 * the two nullable wrappers let comments and completedAt be null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val kSerializerArray = ReservationMeal.childSerializers
		return arrayOf(
			ReservationMealIdSerializer,
			ReservationOrderIdSerializer,
			RestaurantMealIdSerializer,
			IntSerializer,
			StringSerializer.nullable,
			BooleanSerializer,
			kSerializerArray[6]!!,
			BooleanSerializer,
			InstantIso8601Serializer.nullable,
		)
	}
	
	override fun deserialize(decoder: Decoder): ReservationMeal {
		var id: ReservationMealId? = null
		var reservationOrderId: ReservationOrderId? = null
		// Despite its name, this holds the restaurant meal id and is passed as restaurantMealId.
		var reservationId: RestaurantMealId? = null
		var completedAt: Instant? = null
		var comments: String? = null
		var mealType: MealType? = null
		var remaining = true
		// one bit per decoded element
		var seen = 0
		// quantity, bringImmediately and completed start with defaults only for definite
		// assignment; their bits must still be set.
		var quantity = 0
		var bringImmediately = false
		var completed = false
		
		val serialDescriptor = descriptor
		val beginStructure = decoder.beginStructure(serialDescriptor)
		val childSerializers = ReservationMeal.childSerializers
		
		while (remaining) {
			// Any index outside 0 to 8 throws UnknownFieldException.
			when (val elementIndex = beginStructure.decodeElementIndex(serialDescriptor)) {
				DECODE_DONE -> remaining = false
				
				0 -> {
					id = beginStructure.decodeSerializableElement(
						serialDescriptor,
						0,
						ReservationMealIdSerializer,
						id
					)
					seen = seen or 0x1
				}
				
				1 -> {
					reservationOrderId = beginStructure.decodeSerializableElement(
						serialDescriptor,
						1,
						ReservationOrderIdSerializer,
						reservationOrderId
					)
					seen = seen or 0x2
				}
				
				2 -> {
					reservationId = beginStructure.decodeSerializableElement(
						serialDescriptor,
						2,
						RestaurantMealIdSerializer,
						reservationId
					)
					seen = seen or 0x4
				}
				
				3 -> {
					// No range check is made, so zero or negative quantities pass through
					// unchanged.
					quantity = beginStructure.decodeIntElement(serialDescriptor, 3)
					seen = seen or 0x8
				}
				
				4 -> {
					// A comment read as null sets the bit and leaves comments null, while an
					// absent element leaves the bit clear.
					comments = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, comments)
					seen = seen or 0x10
				}
				
				5 -> {
					bringImmediately = beginStructure.decodeBooleanElement(serialDescriptor, 5)
					seen = seen or 0x20
				}
				
				6 -> {
					// The cast to MealType relies on childSerializers[6] being MealType's
					// serializer.
					mealType = beginStructure.decodeSerializableElement(
						serialDescriptor,
						6,
						childSerializers[6]!!,
						mealType
					) as MealType
					seen = seen or 0x40
				}
				
				7 -> {
					completed = beginStructure.decodeBooleanElement(serialDescriptor, 7)
					seen = seen or 0x80
				}
				
				8 -> {
					// Parsed from an ISO 8601 string by InstantIso8601Serializer; a null value is
					// accepted.
					completedAt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, InstantIso8601Serializer, completedAt)
					seen = seen or 0x100
				}
				
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		
		beginStructure.endStructure(serialDescriptor)
		
		// all nine elements are required
		if ((seen and 0x1ff) != 0x1ff) {
			// Example: input that omits completedAt gives seen = 0xff; 0xff and 0x1ff is 0xff, so
			// this throws and names completedAt (bit 0x100) as missing.
			throwMissingFieldException(seen, 0x1ff, serialDescriptor)
		}
		
		// comments and completedAt are passed as decoded, so nulls survive; the other references
		// are asserted non-null after the mask check.
		return ReservationMeal(
			id = id!!,
			reservationOrderId = reservationOrderId!!,
			restaurantMealId = reservationId!!,
			quantity = quantity,
			comments = comments,
			bringImmediately = bringImmediately,
			mealType = mealType!!,
			completed = completed,
			completedAt = completedAt,
		)
	}
	
	/**
	 * Encodes all nine elements in index order, passing comments and completedAt through the
	 * nullable path so a null reaches the encoder rather than being skipped here.
	 */
	override fun serialize(encoder: Encoder, value: ReservationMeal) {
		val serialDescriptor = descriptor
		val beginStructure = encoder.beginStructure(serialDescriptor)
		beginStructure.encodeSerializableElement(serialDescriptor, 0, ReservationMealIdSerializer, value.id)
		beginStructure.encodeSerializableElement(
			serialDescriptor,
			1,
			ReservationOrderIdSerializer,
			value.reservationOrderId
		)
		beginStructure.encodeSerializableElement(
			serialDescriptor,
			2,
			RestaurantMealIdSerializer,
			value.restaurantMealId
		)
		beginStructure.encodeIntElement(serialDescriptor, 3, value.quantity)
		beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, value.comments)
		beginStructure.encodeBooleanElement(serialDescriptor, 5, value.bringImmediately)
		// Reads the same companion entry as decoding does, cast to a typed serializer so it
		// accepts value.mealType.
		beginStructure.encodeSerializableElement(serialDescriptor, 6, ReservationMeal.childSerializers[6] as KSerializer<MealType>, value.mealType)
		beginStructure.encodeBooleanElement(serialDescriptor, 7, value.completed)
		beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, InstantIso8601Serializer, value.completedAt)
		beginStructure.endStructure(serialDescriptor)
	}
}
