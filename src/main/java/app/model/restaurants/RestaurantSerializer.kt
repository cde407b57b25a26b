/*
 * Converts Restaurant to and from a fifteen-element structure: ten required fields from id to
 * timezone, followed by five nullable fields that may be absent. The descriptor names the
 * elements, and childSerializers gives one serializer per index. For the list, enum and map
 * elements, childSerializers and the decode and encode steps all take their serializer from
 * Restaurant.typeSerializers at the same index. deserialize accepts elements in any order and
 * checks only the ten required bits. serialize writes every required element, and it skips an
 * optional element that is null unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.restaurants

import app.restaurant.catalog.RestaurantDayHourDetail
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object RestaurantSerializer : GeneratedSerializer<Restaurant> {
  /**
   * Indices 0 to 9 are required and 10 to 14 are optional. The optional flag lets decoding succeed
   * without those elements, which then keep their null defaults.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.restaurants.Restaurant", this, 15).apply {
    addElement("id", isOptional = false)
    addElement("name", isOptional = false)
    addElement("address", isOptional = false)
    addElement("phone", isOptional = false)
    addElement("website", isOptional = false)
    addElement("rating", isOptional = false)
    addElement("images", isOptional = false)
    addElement("cuisine", isOptional = false)
    addElement("acceptingOrders", isOptional = false)
    addElement("timezone", isOptional = false)
    addElement("coordinates", isOptional = true)
    addElement("priceScale", isOptional = true)
    addElement("carryoutStatus", isOptional = true)
    addElement("dineInStatus", isOptional = true)
    addElement("hours", isOptional = true)
  }
  /**
   * Position i must match element i. website and the five optional elements are wrapped in
   * nullable so an explicit null can be read and written.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    RestaurantIdSerializer,
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    Double.serializer(),
    Restaurant.typeSerializers[6]!!,
    Restaurant.typeSerializers[7]!!,
    Boolean.serializer(),
    String.serializer(),
    RestaurantCoordinatesSerializer.nullable,
    Int.serializer().nullable,
    (Restaurant.typeSerializers[12] as KSerializer<ServiceStatus>).nullable,
    (Restaurant.typeSerializers[13] as KSerializer<ServiceStatus>).nullable,
    (Restaurant.typeSerializers[14] as KSerializer<Map<String, RestaurantDayHourDetail>>).nullable
  )
  /**
   * Reads element indices until DECODE_DONE, storing each value in a local and setting its bit;
   * any index above 14 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): Restaurant {
    val descriptor: SerialDescriptor = this.descriptor
    val payload = decoder.beginStructure(descriptor)
    var complete = false
    // Bit i means element i was read; for example, id, name and coordinates give 1 + 2 + 1024 =
    // 1027.
    var fieldBits = 0
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var phone: String? = null
    var website: String? = null
    // rating and acceptingOrders start at 0.0 and false, but the required-bit check rejects input
    // that lacks them, so these starting values never reach the result.
    var rating = 0.0
    var images: List<String>? = null
    var cuisine: List<String>? = null
    var acceptingOrders = false
    var timezone: String? = null
    // The optional locals start as null, and that is the value the result keeps when an element is
    // absent.
    var coordinates: RestaurantCoordinates? = null
    var priceScale: Int? = null
    var carryoutStatus: ServiceStatus? = null
    var dineInStatus: ServiceStatus? = null
    var hours: Map<String, RestaurantDayHourDetail>? = null
    while (!(complete)) {
      val index = payload.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          complete = true
        }
        0 -> {
          // Any earlier id is rewrapped as the previous value, and the decoded RestaurantId is
          // unwrapped to its string, which is wrapped again when the result is built.
          val wrapped = payload.decodeSerializableElement(descriptor, 0, RestaurantIdSerializer, id?.let({
            RestaurantId(it)
          }))
          id = wrapped?.let({
            it.id
          })
          fieldBits = (fieldBits or 1)
        }
        1 -> {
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
          // website is required but nullable, so an explicit null still sets bit 16 and passes the
          // check, while an absent key fails it.
          website = payload.decodeNullableSerializableElement(descriptor, 4, String.serializer(), website)
          fieldBits = (fieldBits or 16)
        }
        5 -> {
          rating = payload.decodeDoubleElement(descriptor, 5)
          fieldBits = (fieldBits or 32)
        }
        6 -> {
          // Slots 6 and 7 are cast to list serializers, and each cast must agree with what
          // Restaurant.typeSerializers holds at that index.
          images = payload.decodeSerializableElement(descriptor, 6, Restaurant.typeSerializers[6] as KSerializer<List<String>>, images)
          fieldBits = (fieldBits or 64)
        }
        7 -> {
          cuisine = payload.decodeSerializableElement(descriptor, 7, Restaurant.typeSerializers[7] as KSerializer<List<String>>, cuisine)
          fieldBits = (fieldBits or 128)
        }
        8 -> {
          acceptingOrders = payload.decodeBooleanElement(descriptor, 8)
          fieldBits = (fieldBits or 256)
        }
        9 -> {
          timezone = payload.decodeStringElement(descriptor, 9)
          fieldBits = (fieldBits or 512)
        }
        10 -> {
          coordinates = payload.decodeNullableSerializableElement(descriptor, 10, RestaurantCoordinatesSerializer, coordinates)
          // Bits 1024 to 16384 are recorded for the optional elements, but they are not part of
          // the required mask below.
          fieldBits = (fieldBits or 1024)
        }
        11 -> {
          priceScale = payload.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), priceScale)
          fieldBits = (fieldBits or 2048)
        }
        12 -> {
          carryoutStatus = payload.decodeNullableSerializableElement(descriptor, 12, Restaurant.typeSerializers[12] as KSerializer<ServiceStatus>, carryoutStatus)
          fieldBits = (fieldBits or 4096)
        }
        13 -> {
          dineInStatus = payload.decodeNullableSerializableElement(descriptor, 13, Restaurant.typeSerializers[13] as KSerializer<ServiceStatus>, dineInStatus)
          fieldBits = (fieldBits or 8192)
        }
        14 -> {
          hours = payload.decodeNullableSerializableElement(descriptor, 14, Restaurant.typeSerializers[14] as KSerializer<Map<String, RestaurantDayHourDetail>>, hours)
          fieldBits = (fieldBits or 16384)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    payload.endStructure(descriptor)
    // Fields 0..9 are required; the rest default to null.
    if ((fieldBits and 1023) != 1023) {
      // For example, input with every field except timezone gives 511, and timezone is reported as
      // missing.
      throwMissingFieldException(fieldBits, 1023, descriptor)
    }
    // The mask check guards the !! unwraps of the required values. website may stay null, and
    // absent optional elements stay null.
    return Restaurant(id = RestaurantId(id!!), name = name!!, address = address!!, phone = phone!!, website = website, rating = rating, images = images!!, cuisine = cuisine!!, acceptingOrders = acceptingOrders, timezone = timezone!!, coordinates = coordinates, priceScale = priceScale, carryoutStatus = carryoutStatus, dineInStatus = dineInStatus, hours = hours)
  }
  /**
   * Required elements 0 to 9 are always written in order, and website may be written as null.
   */
  override fun serialize(encoder: Encoder, value: Restaurant) {
    val descriptor: SerialDescriptor = this.descriptor
    val payload = encoder.beginStructure(descriptor)
    payload.encodeSerializableElement(descriptor, 0, RestaurantIdSerializer, value.id)
    payload.encodeStringElement(descriptor, 1, value.name)
    payload.encodeStringElement(descriptor, 2, value.address)
    payload.encodeStringElement(descriptor, 3, value.phone)
    payload.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.website)
    payload.encodeDoubleElement(descriptor, 5, value.rating)
    payload.encodeSerializableElement(descriptor, 6, Restaurant.typeSerializers[6] as KSerializer<List<String>>, value.images)
    payload.encodeSerializableElement(descriptor, 7, Restaurant.typeSerializers[7] as KSerializer<List<String>>, value.cuisine)
    payload.encodeBooleanElement(descriptor, 8, value.acceptingOrders)
    payload.encodeStringElement(descriptor, 9, value.timezone)
    // Each optional element is written only if it is non-null or shouldEncodeElementDefault
    // returns true for its index. Otherwise it is left out, and decoding turns it back into null.
    run outer@{
      run {
        val default = value.coordinates
        run {
          // For example, a null coordinates value is written as an explicit null only when the
          // format asks for defaults.
          val shouldEncode = payload.shouldEncodeElementDefault(descriptor, 10) || (default != null)
          if (shouldEncode) {
            payload.encodeNullableSerializableElement(descriptor, 10, RestaurantCoordinatesSerializer, default)
          }
        }
      }
    }
    // priceScale, carryoutStatus, dineInStatus and hours below follow the same rule at indices 11
    // to 14.
    run outer@{
      run {
        val default = value.priceScale
        run {
          val shouldEncode = payload.shouldEncodeElementDefault(descriptor, 11) || (default != null)
          if (shouldEncode) {
            payload.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), default)
          }
        }
      }
    }
    run outer@{
      run {
        val default = value.carryoutStatus
        run {
          val shouldEncode = payload.shouldEncodeElementDefault(descriptor, 12) || (default != null)
          if (shouldEncode) {
            payload.encodeNullableSerializableElement(descriptor, 12, Restaurant.typeSerializers[12] as KSerializer<ServiceStatus>, default)
          }
        }
      }
    }
    run outer@{
      run {
        val default = value.dineInStatus
        run {
          val shouldEncode = payload.shouldEncodeElementDefault(descriptor, 13) || (default != null)
          if (shouldEncode) {
            payload.encodeNullableSerializableElement(descriptor, 13, Restaurant.typeSerializers[13] as KSerializer<ServiceStatus>, default)
          }
        }
      }
    }
    run outer@{
      run {
        val default = value.hours
        run {
          val shouldEncode = payload.shouldEncodeElementDefault(descriptor, 14) || (default != null)
          if (shouldEncode) {
            // hours is written with the map serializer from slot 14 of Restaurant.typeSerializers,
            // keyed by String.
            payload.encodeNullableSerializableElement(descriptor, 14, Restaurant.typeSerializers[14] as KSerializer<Map<String, RestaurantDayHourDetail>>, default)
          }
        }
      }
    }
    // The structure is closed after the optional elements, so any omitted ones simply do not
    // appear in the output.
    payload.endStructure(descriptor)
  }
}
