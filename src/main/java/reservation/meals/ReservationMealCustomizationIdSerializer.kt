/*
 * Converts ReservationMealCustomizationId to and from a single string using inline encoding, so
 * formats such as JSON see the bare id rather than an object with an id key. init builds the
 * one-element descriptor and registers this serializer with it, which is how the element's type is
 * resolved through childSerializers. Decoding wraps the string it reads unchanged, and encoding
 * writes value.id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package reservation.meals

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReservationMealCustomizationIdSerializer : GeneratedSerializer<ReservationMealCustomizationId> {
	override val descriptor: SerialDescriptor
	
	init {
		val inlineDescriptor = InlineClassDescriptor("run.letseat.app.model.reservations.meals.ReservationMealCustomization.Id", this)
		inlineDescriptor.addElement("id", false)
		descriptor = inlineDescriptor
	}
	
	/**
	 * Must stay StringSerializer to match the string that is read and written below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
	
	override fun deserialize(decoder: Decoder): ReservationMealCustomizationId {
		val decodedValue = decoder.decodeInline(descriptor).decodeString()
		return ReservationMealCustomizationId(decodedValue)
	}
	
	override fun serialize(encoder: Encoder, value: ReservationMealCustomizationId) {
		encoder.encodeInline(descriptor)?.encodeString(value.id)
	}
}
