package V5

import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Ktor's typeInfoImpl(reifiedType, kClass, kType) as the compiled form calls it; Ktor 3's TypeInfo keeps the class and type. */
fun a_2(reifiedType: Type, kClass: KClass<*>, kType: KType?): TypeInfo = TypeInfo(kClass, kType)
