package platform

import configuration.AppConfig

object PlatformDefaults {
    /** The base URL comes from the system property `foodapp.api.url`, else the built-in one. */
    val appConfig: AppConfig
        get() = AppConfig(System.getProperty("foodapp.api.url", "https://www.foodapp.example/api/"))
}
