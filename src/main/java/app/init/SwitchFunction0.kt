// The JSON element serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.init

import app.http.HttpMethods
import com.google.android.gms.maps.GoogleMapOptions
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * Parameterless lambdas merged into one class; [kind] selects the body.
 */
class SwitchFunction0(val kind: Int) : () -> Any? {
    /**
     * Kinds 1 and 29 or above build their value when invoke is called: a new GoogleMapOptions for
     * kind 1, and for the else branch the system default TimeZone as it is at call time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> HttpMethods.instance()
        1 -> GoogleMapOptions()
        // Kinds 2 to 6 return the serial descriptors of the JSON element serializers, while kind 7
        // returns the JsonNullSerializer object itself.
        2 -> JsonPrimitiveSerializer.descriptor
        3 -> JsonNullSerializer.descriptor
        4 -> JsonLiteralSerializer.descriptor
        5 -> JsonObjectSerializer.descriptor
        6 -> JsonArraySerializer.descriptor
        7 -> JsonNullSerializer
        // Kinds 8 to 10 return fixed message strings.
        8 -> "Mealtime started."
        9 -> "AndroidRestaurantSuggestionProvider created."
        10 -> "Location permission granted"
        // Kinds 11 to 28 all yield Unit, and any kind outside 0..28, negatives included, reaches
        // the else branch, so a new branch changes what that number returned before.
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> TimeZone.currentSystemDefault()
    }

}
