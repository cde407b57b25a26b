package app.di

import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException
import org.koin.ext.getFullName

/** Koin's DefinitionParameterException as the compiled call builds it (message, default-argument mask). */
fun InstanceNotFoundException(message: String, mask: Int) = DefinitionParameterException(message)

object TypeNameFormatter {
    fun format(type: KClass<*>): String = type.getFullName()
}
