/*
 * Handles a nullable ReservationId navigation argument: the Bundle overloads and parseValue
 * rebuild a ReservationId from the decoded id, while the SavedStateHandle overloads pass the
 * decoded object straight through.
 */
package bundle

import android.os.Bundle
import app.employee.ReservationId
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import serialization.ObjectSerializer

class StringBundleType(private val serializer: ObjectSerializer) :
    DestinationsNavType<ReservationId?>() {
    /**
     * If no bytes are stored under the key the result is null and fromBytes does not run;
     * otherwise the decoded object's id is wrapped again.
     */
    override fun get(bundle: Bundle, key: String): ReservationId? {
        val value = bundle.getByteArray(key)
        return value?.let { serializer.fromBytes<ReservationId>(value).id }?.let { ReservationId(it) }
    }

    override fun put(bundle: Bundle, key: String, value: ReservationId?) {
        bundle.putByteArray(key, value
            ?.let { it.id }
            ?.let { ReservationId(it) }
            ?.let { serializer.toBytes(it) })
    }

    override fun parseValue(value: String): ReservationId? {
        // Only an exact match of the marker string means null; every other text is handed to
        // fromString and then rewrapped by its id.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromString<ReservationId?>(value)?.id
        }?.let { ReservationId(it) }
    }

    override fun serializeValue(value: ReservationId?): String =
        if (value == null) "%02null%03" else serializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): ReservationId? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes<ReservationId?>(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: ReservationId?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
