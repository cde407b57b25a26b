/*
 * Maps a nullable Restaurant argument onto Bundle bytes, SavedStateHandle bytes and route text
 * through the shared serializer, in the same shape as the other bundle types in this package.
 */
package bundle

import android.os.Bundle
import app.model.restaurants.Restaurant
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import serialization.ObjectSerializer

class ItemBundleType(
    private val serializer: ObjectSerializer
) : DestinationsNavType<Restaurant?>() {

    override fun get(bundle: Bundle, key: String): Restaurant? {
        val value = bundle.getByteArray(key)
        return value?.let {
            serializer.fromBytes(it)
        }
    }

    /**
     * value?.let skips the serializer for null, so putByteArray stores a null entry under the key.
     */
    override fun put(bundle: Bundle, key: String, value: Restaurant?) {
        bundle.putByteArray(key, value?.let {
            serializer.toBytes(it)
        })
    }

    override fun parseValue(value: String): Restaurant? {
        return if (value == "\u0002null\u0003") null else serializer.fromString(value)
    }

    override fun serializeValue(value: Restaurant?): String =
        if (value == null) "%02null%03" else serializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Restaurant? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes<Restaurant?>(it) }

    /**
     * The SavedStateHandle path uses the same byte form as the Bundle path, so both get overloads
     * decode with fromBytes.
     */
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Restaurant?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
