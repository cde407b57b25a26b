package V5

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** kotlin.jvm.internal.Reflection's typeOf / getOrCreateKotlinClass as the compiled form calls them. */
object Reflection {
    fun b(type: Class<*>): KType = kotlin.jvm.internal.Reflection.typeOf(type)

    fun a(type: Class<*>): KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type)
}
