/*
 * Gives a nullable Reservation argument the same byte and route mapping: put and get pass it
 * through the serializer in both directions, and a missing value stays missing rather than being
 * serialized.
 */
package bundle

import android.os.Bundle
import app.employee.Reservation
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import serialization.ObjectSerializer

class IdBundleType(
    private val serializer: ObjectSerializer
) : DestinationsNavType<Reservation?>() {

    /**
     * A key with no byte array, or one that put stored as null, gives null without calling the
     * serializer.
     */
    override fun get(bundle: Bundle, key: String): Reservation? {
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
        return if (value == "\u0002null\u0003") null else serializer.fromString(value)
    }

    /**
     * Non-null values go out through toRouteString, and parseValue reads them back with
     * fromString.
     */
    override fun serializeValue(value: Reservation?): String =
        if (value == null) "%02null%03" else serializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Reservation? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes<Reservation?>(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Reservation?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
