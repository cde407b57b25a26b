/*
 * Converts BriefRestaurant to and from a five-element kotlinx.serialization structure with id,
 * name, address, phone and timezone, all required. The descriptor fixes the element names and
 * their order. childSerializers supplies one serializer per element in that same order, and
 * deserialize and serialize refer to elements by those indices. Decoding accepts the elements in
 * any order and records each one it reads as a bit. It builds the object only once all five bits
 * are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.restaurants

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BriefRestaurantSerializer : GeneratedSerializer<BriefRestaurant> {
  /**
   * Five elements at indices 0 to 4, none optional. The index each addElement call gets must match
   * the index used in childSerializers, deserialize and serialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.restaurants.BriefRestaurant", this, 5).apply {
    addElement("id", isOptional = false)
    addElement("name", isOptional = false)
    addElement("address", isOptional = false)
    addElement("phone", isOptional = false)
    addElement("timezone", isOptional = false)
  }
  /**
   * Position i holds the serializer of element i, so id uses RestaurantIdSerializer and the other
   * four use the plain String serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    RestaurantIdSerializer,
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer()
  )
  /**
   * Loops over decodeElementIndex until DECODE_DONE, so elements may arrive in any order. An index
   * outside 0 to 4 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): BriefRestaurant {
    val descriptor: SerialDescriptor = this.descriptor
    val payload = decoder.beginStructure(descriptor)
    var complete = false
    // Bit i is set when element i is read; for example, reading only name and phone gives 2 or 8 =
    // 10.
    var fieldBits = 0
    // Holds the raw string inside the id rather than a RestaurantId; it is wrapped again when the
    // result is built.
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var phone: String? = null
    var timezone: String? = null
    while (!(complete)) {
      val index = payload.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          complete = true
        }
        0 -> {
          // Any earlier id is rewrapped and passed as the previous value, and the decoded
          // RestaurantId is then unwrapped back to its id string.
          val wrapped = payload.decodeSerializableElement(descriptor, 0, RestaurantIdSerializer, id?.let({
            RestaurantId(it)
          }))
          id = wrapped?.let({
            it.id
          })
          fieldBits = (fieldBits or 1)
        }
        1 -> {
          // If a key repeats, the later value overwrites the earlier one, and its bit is already
          // set.
          name = payload.decodeStringElement(descriptor, 1)
          fieldBits = (fieldBits or 2)
        }
        2 -> {
          address = payload.decodeStringElement(descriptor, 2)
          fieldBits = (fieldBits or 4)
        }
        3 -> {
          phone = payload.decodeStringElement(descriptor, 3)
          fieldBits = (fieldBits or 8)
        }
        4 -> {
          timezone = payload.decodeStringElement(descriptor, 4)
          fieldBits = (fieldBits or 16)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed before the completeness check, so a missing field is reported only
    // after every present element has been read.
    payload.endStructure(descriptor)
    // All five fields are required.
    if ((fieldBits and 31) != 31) {
      // Throws with the seen and required bits; for example, fieldBits 15 against 31 reports only
      // timezone, bit 16, as missing.
      throwMissingFieldException(fieldBits, 31, descriptor)
    }
    // All five bits being set means each local was assigned a decoded value before these !!
    // unwraps run.
    return BriefRestaurant(id = RestaurantId(id!!), name = name!!, address = address!!, phone = phone!!, timezone = timezone!!)
  }
  /**
   * Writes all five elements in descriptor order and skips none, since none is optional.
   */
  override fun serialize(encoder: Encoder, value: BriefRestaurant) {
    val descriptor: SerialDescriptor = this.descriptor
    val payload = encoder.beginStructure(descriptor)
    payload.encodeSerializableElement(descriptor, 0, RestaurantIdSerializer, value.id)
    payload.encodeStringElement(descriptor, 1, value.name)
    payload.encodeStringElement(descriptor, 2, value.address)
    payload.encodeStringElement(descriptor, 3, value.phone)
    payload.encodeStringElement(descriptor, 4, value.timezone)
    payload.endStructure(descriptor)
  }
}
