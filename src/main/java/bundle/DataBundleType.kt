/*
 * Lets a nullable BriefRestaurant travel as a navigation argument: Bundle and SavedStateHandle
 * hold it as serializer bytes, a route holds it as serializer text, and null is either no byte
 * array or a fixed marker string.
 */
package bundle

import android.os.Bundle
import app.model.restaurants.BriefRestaurant
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import serialization.ObjectSerializer

class DataBundleType(
    private val serializer: ObjectSerializer
) : DestinationsNavType<BriefRestaurant?>() {

    override fun get(bundle: Bundle, key: String): BriefRestaurant? {
        val value = bundle.getByteArray(key)
        return value?.let {
            serializer.fromBytes(it)
        }
    }

    override fun put(bundle: Bundle, key: String, value: BriefRestaurant?) {
        bundle.putByteArray(key, value?.let {
            serializer.toBytes(it)
        })
    }

    override fun parseValue(value: String): BriefRestaurant? {
        // The marker compared here is the unescaped form of the one serializeValue writes with
        // percent escapes, so a null that went out through a route comes back as null.
        return if (value == "\u0002null\u0003") null else serializer.fromString(value)
    }

    override fun serializeValue(value: BriefRestaurant?): String =
        if (value == null) "%02null%03" else serializer.toRouteString(value)

    override fun get(savedStateHandle: SavedStateHandle, key: String): BriefRestaurant? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes<BriefRestaurant?>(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: BriefRestaurant?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
