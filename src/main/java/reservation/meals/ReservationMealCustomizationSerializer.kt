/*
 * Reads and writes ReservationMealCustomization as a seven-element structure whose order is fixed
 * by the addElement calls in init. The type and options elements have no fixed serializer object
 * here; all three methods take them from ReservationMealCustomization.serializers at indices 5 and
 * 6. Those entries must therefore be non-null and stay aligned with the element positions.
 * Decoding collects elements in any order, tracks each in a bit mask and rejects input that lacks
 * any of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package reservation.meals

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.meal.CustomizationOptionType
import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealCustomizationIdSerializer

object ReservationMealCustomizationSerializer : GeneratedSerializer<ReservationMealCustomization> {
	override val descriptor: SerialDescriptor
	
	init {
		// Seven must match the addElement count; passing this lets the descriptor describe each
		// element from childSerializers.
		val serialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.meals.ReservationMealCustomization", this, 7)
		serialDescriptor.addElement("id", false)
		serialDescriptor.addElement("mealId", false)
		serialDescriptor.addElement("customizationId", false)
		serialDescriptor.addElement("index", false)
		serialDescriptor.addElement("name", false)
		serialDescriptor.addElement("type", false)
		serialDescriptor.addElement("options", false)
		descriptor = serialDescriptor
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// A null at index 5 or 6 fails here with a NullPointerException from the non-null
		// assertion.
		val kSerializerArray = ReservationMealCustomization.serializers
		return arrayOf(
			ReservationMealCustomizationIdSerializer,
			ReservationMealIdSerializer,
			RestaurantMealCustomizationIdSerializer,
			IntSerializer,
			StringSerializer,
			kSerializerArray[5]!!,
			kSerializerArray[6]!!,
		)
	}
	
	override fun deserialize(decoder: Decoder): ReservationMealCustomization {
		var id: ReservationMealCustomizationId? = null
		var mealId: ReservationMealId? = null
		var customizationId: RestaurantMealCustomizationId? = null
		var name: String? = null
		var type: CustomizationOptionType? = null
		var options: List<ReservationMealCustomization.Option>? = null
		
		val serialDescriptor = descriptor
		val beginStructure = decoder.beginStructure(serialDescriptor)
		// Read once, so the type and options branches use the same entries that childSerializers
		// exposes.
		val kSerializerArray = ReservationMealCustomization.serializers
		
		var remaining = true
		// one bit per decoded element
		var seen = 0
		// Starts at 0 only for definite assignment; a missing index still fails the mask check.
		var index = 0
		
		while (remaining) {
			// Elements may arrive in any order, and indices outside 0 to 6 throw
			// UnknownFieldException.
			when (val position = beginStructure.decodeElementIndex(serialDescriptor)) {
				DECODE_DONE -> remaining = false
				
				0 -> {
					id = beginStructure.decodeSerializableElement(
						serialDescriptor,
						0,
						ReservationMealCustomizationIdSerializer,
						id
					)
					seen = seen or 0x1
				}
				
				1 -> {
					mealId = beginStructure.decodeSerializableElement(
						serialDescriptor,
						1,
						ReservationMealIdSerializer,
						mealId
					)
					seen = seen or 0x2
				}
				
				2 -> {
					customizationId = beginStructure.decodeSerializableElement(
						serialDescriptor,
						2,
						RestaurantMealCustomizationIdSerializer,
						customizationId
					)
					seen = seen or 0x4
				}
				
				3 -> {
					index = beginStructure.decodeIntElement(serialDescriptor, 3)
					seen = seen or 0x8
				}
				
				4 -> {
					name = beginStructure.decodeStringElement(serialDescriptor, 4)
					seen = seen or 0x10
				}
				
				5 -> {
					// The entry is untyped, so the decoded value is cast back to
					// CustomizationOptionType; a serializer of another type there would fail this
					// cast.
					type = beginStructure.decodeSerializableElement(
						serialDescriptor,
						5,
						kSerializerArray[5]!!,
						type
					) as CustomizationOptionType
					seen = seen or 0x20
				}
				
				6 -> {
					// Cast to a list of Option; at runtime only the List type is checked, not the
					// type of its elements.
					options = beginStructure.decodeSerializableElement(
						serialDescriptor,
						6,
						kSerializerArray[6]!!,
						options
					) as List<ReservationMealCustomization.Option>
					seen = seen or 0x40
				}
				
				else -> throw UnknownFieldException(position)
			}
		}
		
		beginStructure.endStructure(serialDescriptor)
		
		// all seven elements are required
		if ((seen and 0x7f) != 0x7f) {
			// Example: input with every element except options gives seen = 0x3f, which differs
			// from 0x7f, so options (bit 0x40) is reported missing.
			throwMissingFieldException(seen, 0x7f, serialDescriptor)
		}
		
		return ReservationMealCustomization(
			id = id!!,
			mealId = mealId!!,
			customizationId = customizationId!!,
			index = index,
			name = name!!,
			type = type!!,
			options = options!!,
		)
	}
	
	/**
	 * Writes every element in index order 0 to 6, matching the descriptor order.
	 */
	override fun serialize(encoder: Encoder, value: ReservationMealCustomization) {
		val serialDescriptor = descriptor
		val kSerializerArray = ReservationMealCustomization.serializers
		val beginStructure = encoder.beginStructure(serialDescriptor)
		beginStructure.encodeSerializableElement(serialDescriptor, 0, ReservationMealCustomizationIdSerializer, value.id)
		beginStructure.encodeSerializableElement(serialDescriptor, 1, ReservationMealIdSerializer, value.mealId)
		beginStructure.encodeSerializableElement(
			serialDescriptor,
			2,
			RestaurantMealCustomizationIdSerializer,
			value.customizationId
		)
		beginStructure.encodeIntElement(serialDescriptor, 3, value.index)
		beginStructure.encodeStringElement(serialDescriptor, 4, value.name)
		// The untyped entries are cast to typed serializers so they accept value.type and
		// value.options; these casts are unchecked at runtime.
		beginStructure.encodeSerializableElement(serialDescriptor, 5, kSerializerArray[5] as KSerializer<CustomizationOptionType>, value.type)
		beginStructure.encodeSerializableElement(serialDescriptor, 6, kSerializerArray[6] as KSerializer<List<ReservationMealCustomization.Option>>, value.options)
		beginStructure.endStructure(serialDescriptor)
	}
}
