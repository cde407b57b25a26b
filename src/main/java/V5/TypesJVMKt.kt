package V5

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** kotlin.reflect's KType.javaType as the compiled form calls it. */
object TypesJVMKt {
    @OptIn(ExperimentalStdlibApi::class)
    fun e(type: KType): Type = type.javaType
}
