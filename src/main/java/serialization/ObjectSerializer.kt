package serialization

import android.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Nav-argument codec: values travel as JSON bytes in a Bundle and as URL-safe Base64 of those
 * bytes in a route.
 */
class ObjectSerializer(val json: Json = Json) {
    inline fun <reified T> toBytes(value: T): ByteArray = json.encodeToString(serializer<T>(), value).encodeToByteArray()

    inline fun <reified T> fromBytes(bytes: ByteArray): T = json.decodeFromString(serializer<T>(), bytes.decodeToString())

    inline fun <reified T> toRouteString(value: T): String =
        Base64.encodeToString(toBytes(value), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)

    inline fun <reified T> fromString(value: String): T =
        fromBytes(Base64.decode(value, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP))
}
