package definitions

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

typealias Scope = Kind

/** Koin's BeanDefinition as the compiled module code builds it: no qualifier of its own. */
fun <T> BeanDefinition(scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Definition<T>, kind: Kind, secondaryTypes: List<KClass<*>>): BeanDefinition<T> =
    BeanDefinition(scopeQualifier, primaryType, null, definition, kind, secondaryTypes)
