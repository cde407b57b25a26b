package app.config

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module (ModuleInitializer kind 0 declares its definitions).
 */
object DependencyDefs {
    val module: Module = module { ModuleInitializer(0).invoke(this) }

    val sessionState: Module get() = module
}
