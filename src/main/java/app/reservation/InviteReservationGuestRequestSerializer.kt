// The generated-serializer helpers used here are internal to the serialization runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation

import users.UserId
import users.UserIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes InviteReservationGuestRequest as two elements. It handles userId through
 * UserIdSerializer and the name as a nullable string.
 */
@OptIn(InternalSerializationApi::class)
object InviteReservationGuestRequestSerializer : GeneratedSerializer<InviteReservationGuestRequest> {
  /**
   * Both elements are non-optional, so the name key must be present in the input even when it
   * holds null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("run.letseat.app.service.net.reservation.InviteReservationGuestRequest", this, 2).apply {
        addElement("userId", false)
        addElement("name", false)
      }
  
  override fun deserialize(decoder: Decoder): InviteReservationGuestRequest {
    val descriptor = descriptor
    var fields = 0
    // Load compositeDecoder.
    val compositeDecoder = decoder.beginStructure(descriptor)
    // The ID is held as a raw String until the object is built.
    var f0: String? = null
    var f1: String? = null
    deco@do {
      val fieldIndex = compositeDecoder.decodeElementIndex(descriptor)
      when (fieldIndex) {
        CompositeDecoder.DECODE_DONE -> {
          break@deco
        }
        
        0 -> {
          // If the userId key appears again, the ID already read is rewrapped as UserId and passed
          // in as the previous value. The decoded result is unwrapped through value.
          val it = compositeDecoder.decodeSerializableElement(descriptor, 0, UserIdSerializer, f0?.let { UserId(it) })?.value
          f0 = it
          fields = fields or 0x1
        }
        
        1 -> {
          // A null name is a valid value here, so only the bit in fields records whether the key
          // was seen.
          f1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, f1)
          fields = fields or 0x2
        }
        
        else -> throw UnknownFieldException(fieldIndex)
      }
    } while (true)
    // End decoder.
    compositeDecoder.endStructure(descriptor)
    // If only userId arrived, fields is 0x1, and 0x1 and 0x3 gives 0x1, not 0x3, so the
    // missing-field exception is thrown. A name that is present but null still sets 0x2 and
    // passes.
    if (fields and 0x3 != 0x3) throwMissingFieldException(fields, 0x3, descriptor)
    return InviteReservationGuestRequest(
        UserId(f0!!),
        f1
    )
  }
  
  override fun serialize(encoder: Encoder, value: InviteReservationGuestRequest) {
    val descriptor = descriptor
    // Begin struct.
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0, UserIdSerializer, value.userId)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
    // End struct.
    compositeEncoder.endStructure(descriptor)
  }
  
  /**
   * The entries follow descriptor index order, so reordering the elements means changing this
   * array too.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      UserIdSerializer,
      StringSerializer.nullable
  )
}
