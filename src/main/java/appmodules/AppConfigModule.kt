package appmodules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The build's own settings module. This Android build declares nothing here: its platform values
 * (app config, logging, version, suggestion search, token source) come from PlacesModule.
 */
object AppConfigModule {
    val module: Module = module { }
}
