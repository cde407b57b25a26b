package configuration

/**
 * The app's settings: the API's base URL (ends with "/").
 */
data class AppConfig(val baseUrl: String)
