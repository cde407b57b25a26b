/*
 * Converts a nullable ReservationOrderId argument between its id-rewrapped form and serializer
 * bytes or route text, with null stored as an absent byte array or a marker string.
 */
package bundle

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import reservations.ReservationOrderId
import serialization.ObjectSerializer

class LabelBundleType(
    private val serializer: ObjectSerializer
) : DestinationsNavType<ReservationOrderId?>() {

    override fun get(bundle: Bundle, key: String): ReservationOrderId? {
        val value = bundle.getByteArray(key)
        return value?.let { serializer.fromBytes<ReservationOrderId>(it).id }
            ?.let { ReservationOrderId(it) }
    }

    /**
     * If value is null the chain stops before the serializer, and the Bundle gets a null byte
     * array under the key.
     */
    override fun put(bundle: Bundle, key: String, value: ReservationOrderId?) {
        bundle.putByteArray(
            key,
            value?.id
                ?.let { ReservationOrderId(it) }
                ?.let { serializer.toBytes(it) })
    }

    override fun parseValue(value: String): ReservationOrderId? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromString<ReservationOrderId>(value)?.id
        }?.let { ReservationOrderId(it) }
    }

    override fun serializeValue(value: ReservationOrderId?): String =
        if (value == null) "%02null%03" else serializer.toRouteString(value)

    /**
     * The SavedStateHandle overloads decode and return the stored object directly, without the id
     * rewrap that the Bundle overloads apply.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): ReservationOrderId? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes<ReservationOrderId?>(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: ReservationOrderId?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
