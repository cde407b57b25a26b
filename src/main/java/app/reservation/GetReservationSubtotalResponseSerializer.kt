// The generated-serializer helpers used here are internal to the serialization runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.reservation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes GetReservationSubtotalResponse as three required elements. It takes the two
 * list serializers from the companion's shared serializers array instead of building them on each
 * call.
 */
@OptIn(InternalSerializationApi::class)
object GetReservationSubtotalResponseSerializer : GeneratedSerializer<GetReservationSubtotalResponse> {
  /**
   * All three elements are registered as non-optional, so decoding needs subtotal present even
   * though the constructor gives it a default of 199. That default applies only when the class is
   * built directly.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.GetReservationSubtotalResponse", this, 3).apply {
        addElement("subtotal", false)
        addElement("lineItems", false)
        addElement("members", false)
      }
  
  override fun deserialize(decoder: Decoder): GetReservationSubtotalResponse {
    val descriptor = descriptor
    var fields = 0
    // Load compositeDecoder.
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = GetReservationSubtotalResponse.serializers
    // The 0 is only a starting value, since the bit check below rejects input in which subtotal
    // never arrived.
    var f0: Int = 0
    var f1: List<SubtotalLineItem>? = null
    var f2: List<ReservationGuestSubtotalSummary>? = null
    deco@do {
      val fieldIndex = compositeDecoder.decodeElementIndex(descriptor)
      when (fieldIndex) {
        CompositeDecoder.DECODE_DONE -> {
          break@deco
        }
        
        0 -> {
          f0 = compositeDecoder.decodeIntElement(descriptor, 0)
          fields = fields or 0x1
        }
        
        1 -> {
          // The companion must fill serializers[1], or the !! fails. The cast is unchecked and
          // relies on that slot holding the SubtotalLineItem list serializer.
          f1 = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1]!!, f1) as List<SubtotalLineItem>?
          fields = fields or 0x2
        }
        
        2 -> {
          f2 = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2]!!, f2) as List<ReservationGuestSubtotalSummary>?
          fields = fields or 0x4
        }
        
        else -> throw UnknownFieldException(fieldIndex)
      }
    } while (true)
    // End decoder.
    compositeDecoder.endStructure(descriptor)
    // Bits 0x1, 0x2 and 0x4 mark subtotal, lineItems and members. For input with subtotal and
    // members but no lineItems, fields is 0x5, which differs from 0x7, so the missing-field
    // exception is thrown.
    if (fields and 0x7 != 0x7) throwMissingFieldException(fields, 0x7, descriptor)
    return GetReservationSubtotalResponse(
        f0,
        f1!!,
        f2!!
    )
  }
  
  override fun serialize(encoder: Encoder, value: GetReservationSubtotalResponse) {
    val descriptor = descriptor
    // Begin struct.
    val compositeEncoder = encoder.beginStructure(descriptor)
    run {
      compositeEncoder.encodeIntElement(descriptor, 0, value.subtotal)
      // Uses the same cached slots as deserialize, so a change to the companion array affects both
      // encoding and decoding.
      compositeEncoder.encodeSerializableElement(descriptor, 1, GetReservationSubtotalResponse.serializers[1] as KSerializer<List<SubtotalLineItem>>, value.lineItems)
      compositeEncoder.encodeSerializableElement(descriptor, 2, GetReservationSubtotalResponse.serializers[2] as KSerializer<List<ReservationGuestSubtotalSummary>>, value.members)
    }
    // End struct.
    compositeEncoder.endStructure(descriptor)
  }
  
  /**
   * Index 0 is supplied here as IntSerializer because the companion leaves that slot null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = GetReservationSubtotalResponse.serializers
    return arrayOf(
        IntSerializer,
        serializers[1]!!,
        serializers[2]!!
    )
  }
}
