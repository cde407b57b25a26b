package app.navigation.args

import android.net.Uri

/** Encodes a route argument so it stays one path segment. */
object RouteArgumentEncoder {
    fun encode(value: String): String = Uri.encode(value)
}
