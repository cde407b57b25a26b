package bundle

import android.os.Bundle
import app.employee.Reservation
import bundleadapter.TypedBundleAdapter
import serialization.ObjectSerializer

class IdBundleType(
    private val serializer: ObjectSerializer
) : TypedBundleAdapter<Reservation?>(true) {

    /**
     * A missing key or stored null bytes both yield null.
     */
    override fun get(key: String, bundle: Bundle): Reservation? {
        val value = bundle.getByteArray(key)
        return value?.let {
            serializer.fromBytes(it)
        }
    }

    override fun put(bundle: Bundle, key: String, value: Reservation?) {
        bundle.putByteArray(key, value?.let {
            serializer.toBytes(it)
        })
    }

    override fun parseValue(value: String): Reservation? {
        // The fixed marker string maps to null. Any other string is deserialized.
        return if (value == "\u0002null\u0003") null else serializer.fromString(value)
    }
}
