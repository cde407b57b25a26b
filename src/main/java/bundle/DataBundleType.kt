package bundle

import android.os.Bundle
import app.model.restaurants.BriefRestaurant
import bundleadapter.TypedBundleAdapter
import serialization.ObjectSerializer

class DataBundleType(
    private val serializer: ObjectSerializer
) : TypedBundleAdapter<BriefRestaurant?>(true) {

    /**
     * A missing key or stored null bytes both yield null without calling the serializer.
     */
    override fun get(key: String, bundle: Bundle): BriefRestaurant? {
        val value = bundle.getByteArray(key)
        return value?.let {
            serializer.fromBytes(it)
        }
    }

    override fun put(bundle: Bundle, key: String, value: BriefRestaurant?) {
        // A null value is stored as a null byte array, which get reads back as null.
        bundle.putByteArray(key, value?.let {
            serializer.toBytes(it)
        })
    }

    override fun parseValue(value: String): BriefRestaurant? {
        return if (value == "\u0002null\u0003") null else serializer.fromString(value)
    }
}
