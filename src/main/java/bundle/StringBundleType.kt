package bundle

import android.os.Bundle
import app.employee.ReservationId
import bundleadapter.TypedBundleAdapter
import serialization.ObjectSerializer

class StringBundleType(private val serializer: ObjectSerializer) :
    TypedBundleAdapter<ReservationId?>(true) {
    override fun get(key: String, bundle: Bundle): ReservationId? {
        val value = bundle.getByteArray(key)
        // Only the decoded id is kept, and callers receive a new ReservationId built from it.
        return value?.let { serializer.fromBytes<ReservationId>(value).id }?.let { ReservationId(it) }
    }

    override fun put(bundle: Bundle, key: String, value: ReservationId?) {
        // Null stays null. Otherwise a ReservationId rebuilt from the id is serialized.
        bundle.putByteArray(key, value
            ?.let { it.id }
            ?.let { ReservationId(it) }
            ?.let { serializer.toBytes(it) })
    }

    override fun parseValue(value: String): ReservationId? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromString<ReservationId?>(value)?.id
        }?.let { ReservationId(it) }
    }
}
