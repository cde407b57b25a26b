package modulefactory

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Koin's single-definition step (`Module.single`): wraps the definition and indexes it in the module. */
@OptIn(KoinInternalApi::class)
object ModuleFactory {
    fun <T> create(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
