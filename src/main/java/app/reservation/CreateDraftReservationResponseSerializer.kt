// The generated-serializer helpers used here are internal to the serialization runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation

import app.employee.Reservation
import app.employee.ReservationSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes CreateDraftReservationResponse as a two-element structure, passing the
 * reservation to ReservationSerializer and writing the order ID as a plain string.
 */
@OptIn(InternalSerializationApi::class)
object CreateDraftReservationResponseSerializer : GeneratedSerializer<CreateDraftReservationResponse> {
  /**
   * Element indices 0 and 1 must match the indices used in deserialize, serialize and
   * childSerializers. Both elements are registered as non-optional, so each must appear in the
   * input.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.CreateDraftReservationResponse", this, 2).apply {
        addElement("reservation", false)
        addElement("orderId", false)
      }
  
  /**
   * Reads elements in whatever order the decoder reports them and records each one as a bit in
   * fields. The loop ends when DECODE_DONE arrives.
   */
  override fun deserialize(decoder: Decoder): CreateDraftReservationResponse {
    val descriptor = descriptor
    var fields = 0
    // Load compositeDecoder.
    val compositeDecoder = decoder.beginStructure(descriptor)
    var f0: Reservation? = null
    var f1: String? = null
    deco@do {
      val fieldIndex = compositeDecoder.decodeElementIndex(descriptor)
      when (fieldIndex) {
        CompositeDecoder.DECODE_DONE -> {
          break@deco
        }
        
        0 -> {
          // If the reservation key appears again, the reservation already read is passed back in
          // as the previous value.
          f0 = compositeDecoder.decodeSerializableElement(descriptor, 0, ReservationSerializer, f0)
          fields = fields or 0x1
        }
        
        1 -> {
          f1 = compositeDecoder.decodeStringElement(descriptor, 1)
          fields = fields or 0x2
        }
        
        else -> throw UnknownFieldException(fieldIndex)
      }
    } while (true)
    // End decoder.
    compositeDecoder.endStructure(descriptor)
    // Each element sets one bit, so 0x3 means both were seen. If only the reservation arrived,
    // fields is 0x1, and 0x1 and 0x3 gives 0x1. The missing-field exception is then thrown before
    // the non-null assertions below can fail.
    if (fields and 0x3 != 0x3) throwMissingFieldException(fields, 0x3, descriptor)
    return CreateDraftReservationResponse(
        f0!!,
        f1!!
    )
  }
  
  override fun serialize(encoder: Encoder, value: CreateDraftReservationResponse) {
    val descriptor = descriptor
    // Begin struct.
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Elements are written in index order, which matches the descriptor.
    compositeEncoder.encodeSerializableElement(descriptor, 0, ReservationSerializer, value.reservation)
    compositeEncoder.encodeStringElement(descriptor, 1, value.orderId)
    // End struct.
    compositeEncoder.endStructure(descriptor)
  }
  
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      ReservationSerializer,
      StringSerializer
  )
}
