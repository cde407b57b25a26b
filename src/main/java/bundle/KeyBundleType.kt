package bundle

import android.os.Bundle
import app.model.restaurants.RestaurantId
import bundleadapter.TypedBundleAdapter
import serialization.ObjectSerializer

class KeyBundleType(
    private val serializer: ObjectSerializer
) : TypedBundleAdapter<RestaurantId?>(true) {
    override fun get(key: String, bundle: Bundle): RestaurantId? {
        val value = bundle.getByteArray(key)
        return value?.let {
            // Only the id of the decoded value is kept, wrapped in a new RestaurantId.
            serializer.fromBytes<RestaurantId>(value).id
        }?.let {
            RestaurantId(it)
        }
    }

    override fun put(bundle: Bundle, key: String, value: RestaurantId?) {
        bundle.putByteArray(key, value?.let {
            it.id
        }?.let {
            RestaurantId(it)
        }?.let {
            serializer.toBytes(it)
        })
    }

    override fun parseValue(value: String): RestaurantId? {
        // The marker string maps to null. Other input is deserialized, then rebuilt from its id.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromString<RestaurantId?>(value)?.id
        }?.let {
            RestaurantId(it)
        }
    }

    /**
     * Null input returns a fixed marker text instead of Base64-encoded bytes.
     */
    fun encode(value: String?) = value?.run {
        encoding.Base64Encoder.encode(serializer.toByteArray(RestaurantId(this)))
    } ?: "%02null%03"
}
