package app.init

import androidx.navigation.NavArgumentBuilder
import app.logging.CrashLogger
import app.navigation.ArgTypes
import bundle.BoolType
import bundle.FloatType
import bundle.IntType
import bundle.LongType
import bundle.StringArrayType
import bundle.StringType
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.init.CameraPositionState
import com.google.maps.android.compose.MarkerState
import json.iter.JsonStringWriter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.reflect.KClass

/**
 * Single-argument lambdas merged into one class; [kind] selects the body.
 */
class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    /**
     * The unchecked cast is for kind 25, which treats the found serializer as KSerializer<Any> so
     * it can take its nullable form.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? 
    {
        // Each kind casts o1 to the type it expects, so a mismatched argument throws
        // ClassCastException. Unknown kinds return Unit.
        return when (kind) {
            0 -> CameraPositionState(o1 as CameraPosition)
            1 -> false
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> false
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> MarkerState(o1 as LatLng)
            10 -> (o1 as NavArgumentBuilder)
                .run { type = StringType }
            11 -> (o1 as NavArgumentBuilder)
                .run { type = IntType }
            12 -> (o1 as NavArgumentBuilder)
                .run { type = FloatType }
            13 -> (o1 as NavArgumentBuilder)
                .run { type = LongType }
            14 -> (o1 as NavArgumentBuilder)
                .run { type = StringType }
            15 -> (o1 as NavArgumentBuilder)
                .run { type = IntType }
            16 -> (o1 as NavArgumentBuilder)
                .run { type = StringType }
            17 -> (o1 as NavArgumentBuilder)
                .run { type = BoolType }
            18 -> (o1 as NavArgumentBuilder)
                .run { type = IntType }
            19 -> (o1 as NavArgumentBuilder)
                .run { type = ArgTypes.keyType }
            20 -> (o1 as NavArgumentBuilder)
                .run { type = IntType }
            21 -> (o1 as NavArgumentBuilder)
                .run { type = BoolType }
            22 -> (o1 as NavArgumentBuilder)
                .run { type = StringType }
            23 -> (o1 as NavArgumentBuilder)
                .run {
                    // This is the only argument kind made nullable with a null default. The other
                    // kinds set just the type.
                    type = StringArrayType
                    nullable = true
                    defaultValue = null
                }

            // Compiled serializer, else a polymorphic one for interfaces.
            24 ->
                CrashLogger.cachedSerializer(o1 as KClass<*>)
                    ?: if (CrashLogger.isPolymorphic(o1 as KClass<*>)) PolymorphicSerializer(o1 as KClass<*>) else null

            // Same lookup as above, wrapped as a nullable serializer.
            25 ->
                (CrashLogger.cachedSerializer(o1 as KClass<*>)
                    ?: if (CrashLogger.isPolymorphic(o1 as KClass<*>)) PolymorphicSerializer(o1 as KClass<*>) else null)
                    ?.let { (it as KSerializer<Any>).nullable }

            26 -> Unit

            // Elements get indices 0 to 4 in this order. Each name pairs with SwitchFunction0
            // kinds 2 to 6, so keep both lists aligned.
            27 -> (o1 as ClassSerialDescriptorBuilder).run {
                element("JsonPrimitive", U6.q_2(SwitchFunction0(2)))
                element("JsonNull", U6.q_2(SwitchFunction0(3)))
                element("JsonLiteral", U6.q_2(SwitchFunction0(4)))
                element("JsonObject", U6.q_2(SwitchFunction0(5)))
                element("JsonArray", U6.q_2(SwitchFunction0(6)))
            }

            28 -> {
                // The key must be a String, or the cast throws.
                val (key, value) = (o1 as Map.Entry<*, *>)
                val builder = StringBuilder()
                JsonStringWriter.writeString(key as String, builder)
                // Only the key goes through JsonStringWriter. The value is appended with its
                // toString() as is, so the value must already be valid text for the output.
                builder.append(':').append(value).toString()
            }
            else -> Unit

        }
    }
}
