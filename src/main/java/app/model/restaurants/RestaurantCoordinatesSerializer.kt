/*
 * Converts RestaurantCoordinates to and from a two-element structure of doubles, with lat at index
 * 0 and lng at index 1, both required. The element order in the descriptor must match the indices
 * used by childSerializers, deserialize and serialize. Decoding accepts the two elements in either
 * order and tracks which ones it saw in two bits before it builds the object.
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
public object RestaurantCoordinatesSerializer : GeneratedSerializer<RestaurantCoordinates> {
  /**
   * Two elements named lat and lng, neither optional, so input missing either one fails to decode.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.restaurants.RestaurantCoordinates", this, 2).apply {
    addElement("lat", isOptional = false)
    addElement("lng", isOptional = false)
  }
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Double.serializer(),
    Double.serializer()
  )
  /**
   * Reads element indices until DECODE_DONE; any index other than 0 or 1 throws
   * UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): RestaurantCoordinates {
    val descriptor: SerialDescriptor = this.descriptor
    val payload = decoder.beginStructure(descriptor)
    var complete = false
    var fieldBits = 0
    // These 0.0 starting values never reach the result, because a missing coordinate fails the bit
    // check first.
    var lat = 0.0
    var lng = 0.0
    while (!(complete)) {
      val index = payload.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          complete = true
        }
        0 -> {
          lat = payload.decodeDoubleElement(descriptor, 0)
          // lat sets bit 1 and lng sets bit 2, so seeing both gives 3.
          fieldBits = (fieldBits or 1)
        }
        1 -> {
          lng = payload.decodeDoubleElement(descriptor, 1)
          fieldBits = (fieldBits or 2)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    payload.endStructure(descriptor)
    // Both coordinates are required.
    if ((fieldBits and 3) != 3) {
      // For example, fieldBits 1 against mask 3 reports lng as the missing field.
      throwMissingFieldException(fieldBits, 3, descriptor)
    }
    return RestaurantCoordinates(lat = lat, lng = lng)
  }
  /**
   * Always writes both doubles, lat first and then lng.
   */
  override fun serialize(encoder: Encoder, value: RestaurantCoordinates) {
    val descriptor: SerialDescriptor = this.descriptor
    val payload = encoder.beginStructure(descriptor)
    payload.encodeDoubleElement(descriptor, 0, value.lat)
    payload.encodeDoubleElement(descriptor, 1, value.lng)
    payload.endStructure(descriptor)
  }
}
