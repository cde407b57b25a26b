/*
 * Handles a nullable RestaurantId argument: get, put and parseValue unwrap the id and wrap it in a
 * new RestaurantId before storing or returning it, and encode builds a route string straight from
 * a raw id string.
 */
package bundle

import android.os.Bundle
import app.model.restaurants.RestaurantId
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import serialization.ObjectSerializer

class KeyBundleType(
    private val serializer: ObjectSerializer
) : DestinationsNavType<RestaurantId?>() {
    /**
     * Decodes the stored bytes, takes the id and builds a fresh RestaurantId from it; if the key
     * holds no byte array the result is null.
     */
    override fun get(bundle: Bundle, key: String): RestaurantId? {
        val value = bundle.getByteArray(key)
        return value?.let {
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
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromString<RestaurantId?>(value)?.id
        }?.let {
            RestaurantId(it)
        }
    }

    /**
     * Null input gives the same marker as serializeValue, and a non-null id gives exactly what
     * serializeValue would give for RestaurantId of that id, so both kinds of route parse the same
     * way.
     */
    fun encode(value: String?) = value?.run {
        serializer.toRouteString(RestaurantId(this))
    } ?: "%02null%03"

    override fun serializeValue(value: RestaurantId?): String =
        if (value == null) "%02null%03" else serializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): RestaurantId? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes<RestaurantId?>(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: RestaurantId?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
