/*
 * Runs one of several single-argument functions chosen by an integer kind: setting navigation
 * argument types on a NavArgumentBuilder, finding a kotlinx.serialization serializer for a KClass,
 * or writing a map entry as a quoted key, a colon and a value. Each branch casts its argument to
 * the type it needs, so the wrong argument for a kind throws ClassCastException. The suppression
 * gives access to internal kotlinx.serialization helpers such as isInterface and printQuoted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.init

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.navtypes.briefRestaurantNavType as BoolType
import app.navigation.navtypes.targetOrderIdNavType as FloatType
import app.navigation.navtypes.reservationNavType as IntType
import app.navigation.navtypes.reservationIdNavType as LongType
import app.navigation.navtypes.restaurantNavType as StringArrayType
import app.navigation.navtypes.restaurantIdNavType as StringType
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.reflect.KClass

/**
 * Single-argument lambdas merged into one class; [kind] selects the body.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    /**
     * The unchecked cast is the KSerializer<Any> cast that kind 25 makes before wrapping it as
     * nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? 
    {
        // Kinds 1 and 5 return false without reading the argument, and kinds with no branch, such
        // as 0, 9 and 27, reach else and return Unit.
        return when (kind) {
            1 -> false
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> false
            6 -> Unit
            7 -> Unit
            8 -> Unit
            // Each builder branch only sets the argument type and returns Unit, because run
            // returns the assignment's result, and several kinds set the same type.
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
            // Kind 19 uses the library's NavType.IntType, not an app alias.
            19 -> (o1 as NavArgumentBuilder)
                .run { type = NavType.IntType }
            20 -> (o1 as NavArgumentBuilder)
                .run { type = IntType }
            21 -> (o1 as NavArgumentBuilder)
                .run { type = BoolType }
            22 -> (o1 as NavArgumentBuilder)
                .run { type = StringType }
            23 -> (o1 as NavArgumentBuilder)
                .run {
                    // Kind 23 also makes the argument nullable with a null default, so a route may
                    // leave it out.
                    type = StringArrayType
                    nullable = true
                    defaultValue = null
                }

            // Compiled serializer, else a polymorphic one for interfaces.
            24 ->
                (o1 as KClass<*>).serializerOrNull()
                    ?: if ((o1 as KClass<*>).isInterface()) PolymorphicSerializer(o1 as KClass<*>) else null

            // Same lookup as above, wrapped as a nullable serializer.
            25 ->
                ((o1 as KClass<*>).serializerOrNull()
                    ?: if ((o1 as KClass<*>).isInterface()) PolymorphicSerializer(o1 as KClass<*>) else null)
                    ?.let { (it as KSerializer<Any>).nullable }

            // Kind 26 returns Unit without reading the argument.
            26 -> Unit

            28 -> {
                // The argument must be a Map.Entry, and its key must be a String or the cast below
                // throws.
                val (key, value) = (o1 as Map.Entry<*, *>)
                val builder = StringBuilder()
                // printQuoted adds the surrounding quotes and escapes the key, so the entry a"b to
                // 1 gives "a\"b":1, and a null value is appended as null.
                builder.printQuoted(key as String)
                // Only the key is quoted and escaped. The value is appended with its
                // toString() as is, so the value must already be valid text for the output.
                builder.append(':').append(value).toString()
            }
            else -> Unit

        }
    }
}
