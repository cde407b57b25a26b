/*
 * Reads and writes ReservationMealCustomization.Option as a seven-element structure named by the
 * descriptor built in init. childSerializers supplies one serializer per element in the same order
 * the elements are added, and both deserialize and serialize follow that index order. Decoding
 * accepts elements in any order, records each one in a bit mask and fails unless all seven were
 * seen. The option keeps its own id as a plain string, and it is wrapped in
 * ReservationMealCustomizationOptionId only while encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package reservation.meals

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.meal.RestaurantMealOptionId
import app.meal.RestaurantMealOptionIdSerializer

object ReservationMealCustomizationOptionSerializer : GeneratedSerializer<ReservationMealCustomization.Option> {
	override val descriptor: SerialDescriptor
	
	init {
		// The count 7 must equal the number of addElement calls below, and every element is marked
		// non-optional.
		val serialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.meals.ReservationMealCustomization.Option", this, 7)
		serialDescriptor.addElement("id", false)
		serialDescriptor.addElement("mealId", false)
		serialDescriptor.addElement("customizationId", false)
		serialDescriptor.addElement("optionId", false)
		serialDescriptor.addElement("index", false)
		serialDescriptor.addElement("name", false)
		serialDescriptor.addElement("selectedMealId", false)
		descriptor = serialDescriptor
	}
	
	/**
	 * Entry i describes element i, so reordering this list without also reordering the addElement
	 * calls and the when branches would pair names with the wrong types.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			ReservationMealCustomizationOptionIdSerializer,
			ReservationMealIdSerializer,
			ReservationMealCustomizationIdSerializer,
			RestaurantMealOptionIdSerializer,
			IntSerializer,
			StringSerializer,
			StringSerializer.nullable,
		)
	}
	
	override fun deserialize(decoder: Decoder): ReservationMealCustomization.Option {
		var id: ReservationMealCustomizationOptionId? = null
		var mealId: ReservationMealId? = null
		var customizationId: ReservationMealCustomizationId? = null
		var optionId: RestaurantMealOptionId? = null
		var index: Int
		var name: String?
		var selectedMealId: String? = null
		
		val serialDescriptor = descriptor
		val beginStructure = decoder.beginStructure(serialDescriptor)
		
		var decoding = true
		// one bit per decoded element
		var seen = 0
		// These starting values are only for definite assignment: a missing index or name leaves
		// its bit clear, and the mask check throws before they could be used.
		index = 0
		name = null
		
		while (decoding) {
			// decodeElementIndex gives the position of the next element in the input, which need
			// not follow descriptor order, or DECODE_DONE at the end; any other value falls to the
			// else branch and throws.
			when (val positionIndex = beginStructure.decodeElementIndex(serialDescriptor)) {
				DECODE_DONE -> decoding = false
				
				0 -> {
					id = beginStructure.decodeSerializableElement(
						serialDescriptor,
						0,
						ReservationMealCustomizationOptionIdSerializer,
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
						ReservationMealCustomizationIdSerializer,
						customizationId
					)
					seen = seen or 0x4
				}
				
				3 -> {
					optionId = beginStructure.decodeSerializableElement(
						serialDescriptor,
						3,
						RestaurantMealOptionIdSerializer,
						optionId
					)
					seen = seen or 0x8
				}
				
				4 -> {
					index = beginStructure.decodeIntElement(serialDescriptor, 4)
					seen = seen or 0x10
				}
				
				5 -> {
					name = beginStructure.decodeStringElement(serialDescriptor, 5)
					seen = seen or 0x20
				}
				
				6 -> {
					// selectedMealId may decode to null, but its bit is still set, so an element
					// read as null counts as present.
					selectedMealId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer, selectedMealId)
					seen = seen or 0x40
				}
				
				else -> throw UnknownFieldException(positionIndex)
			}
		}
		
		beginStructure.endStructure(serialDescriptor)
		
		// all seven elements are required
		if ((seen and 0x7f) != 0x7f) {
			// Example: input without name gives seen = 0x5f; 0x5f and 0x7f is 0x5f, not 0x7f, so
			// this throws and reports name (bit 0x20) as missing.
			throwMissingFieldException(seen, 0x7f, serialDescriptor)
		}
		
		// The option receives the raw string inside the decoded id wrapper, the reverse of the
		// wrapping done in serialize.
		return ReservationMealCustomization.Option(
			id = id!!.id,
			mealId = mealId!!,
			customizationId = customizationId!!,
			optionId = optionId!!,
			index = index,
			name = name!!,
			selectedMealId = selectedMealId,
		)
	}
	
	override fun serialize(encoder: Encoder, value: ReservationMealCustomization.Option) {
		val serialDescriptor = descriptor
		val beginStructure = encoder.beginStructure(serialDescriptor)
		// Elements are written in descriptor order 0 to 6, and the raw option id string is wrapped
		// so it goes through the same inline serializer that decoding uses.
		beginStructure.encodeSerializableElement(
			serialDescriptor,
			0,
			ReservationMealCustomizationOptionIdSerializer,
			ReservationMealCustomizationOptionId(value.id)
		)
		beginStructure.encodeSerializableElement(serialDescriptor, 1, ReservationMealIdSerializer, value.mealId)
		beginStructure.encodeSerializableElement(
			serialDescriptor,
			2,
			ReservationMealCustomizationIdSerializer,
			value.customizationId
		)
		beginStructure.encodeSerializableElement(
			serialDescriptor,
			3,
			RestaurantMealOptionIdSerializer,
			value.optionId
		)
		beginStructure.encodeIntElement(serialDescriptor, 4, value.index)
		beginStructure.encodeStringElement(serialDescriptor, 5, value.name)
		// A null selectedMealId is handed to the encoder through the nullable path rather than
		// being skipped here.
		beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer, value.selectedMealId)
		beginStructure.endStructure(serialDescriptor)
	}
}
