package bundle

import android.os.Bundle
import app.model.restaurants.Restaurant
import bundleadapter.TypedBundleAdapter
import serialization.ObjectSerializer

class ItemBundleType(
    private val serializer: ObjectSerializer
) : TypedBundleAdapter<Restaurant?>(true) {

    /**
     * A missing key or stored null bytes both yield null.
     */
    override fun get(key: String, bundle: Bundle): Restaurant? {
        val value = bundle.getByteArray(key)
        return value?.let {
            serializer.fromBytes(it)
        }
    }

    override fun put(bundle: Bundle, key: String, value: Restaurant?) {
        bundle.putByteArray(key, value?.let {
            serializer.toBytes(it)
        })
    }

    override fun parseValue(value: String): Restaurant? {
        // The fixed marker string maps to null. Anything else is deserialized.
        return if (value == "\u0002null\u0003") null else serializer.fromString(value)
    }
}
