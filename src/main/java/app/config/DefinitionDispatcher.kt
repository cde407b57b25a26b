/*
 * Builds the app's objects for dependency injection, choosing one recipe per call by an index
 * fixed at construction. Most branches take the first argument as a Koin Scope, resolve their
 * collaborators with get, and return one new object. A few also read call-time values from the
 * second argument as a ParametersHolder. An HttpClient feeds Ktorfit, Ktorfit feeds the API-facing
 * repositories and services, and those are resolved in turn by the entries and view models built
 * further down. The final branch compares two SelectionState values instead of building anything.
 */
package app.config

import app.employee.AccountEntry
import app.employee.RestaurantEmployeeRepository
import app.employee.UserListSource
import app.auth.AuthRepository
import app.auth.EmptyMarker
import app.auth.ProfileEntry
import app.restaurant.catalog.CatalogRepository
import app.restaurant.catalog.FeedEntry
import app.restaurant.catalog.MapScheduler
import app.restaurant.catalog.NewsEntry
import app.restaurant.catalog.RestaurantRepository
import app.restaurant.catalog.TagEntry
import chapter.ChapterEntry
import configuration.AppConfig
import app.model.ContentEntry
import app.model.UserService
import converters.ApiConverterFactory
import de.jensklingenberg.ktorfit.Ktorfit
import download.DownloadEntry
import app.geocode.GeocoderService
import app.search.HomeState
import interceptors.RequestInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import library.LibraryEntry
import listing.ListEntry
import app.geocode.ReverseGeocoder as ArticleEntry
import E8.LocationProvider
import E8.LocationRepository
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import network.HttpClientSetup
import onboarding.LoginEntry
import onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import configuration.AppConfig as ApiSettings
import platform.PlatformDefaults
import reporting.ErrorReporter
import places.TopicEntry
import restaurant.RestaurantState
import selection.SelectionState
import app.reservation.MapRepository
import app.reservation.ReservationService
import theme.ThemeEntry

/**
 * The index is the only state, so a given instance always runs the same branch. p1 and p2 are
 * typed Any and cast per branch, and a wrong argument type fails with ClassCastException. An index
 * with no listed branch, such as 29 or -1, falls through to the else comparison.
 */
class DefinitionDispatcher(val index: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any = when (index) {
        0 -> {
            val `$this$factory` = p1 as Scope
            // Each Koin get resolves by type in the order written, and it fails when no definition
            // for that type can be found from this scope.
            val locations = `$this$factory`.get<LocationRepository>()
            val news = `$this$factory`.get<NewsEntry>()
            val tags = `$this$factory`.get<TagEntry>()
            DownloadEntry(locations, news, tags)
        }

        1 -> {
            val `$this$factory` = p1 as Scope
            val params = p2 as ParametersHolder
            // The RestaurantId must be among the parameters passed at resolution, or params.get
            // fails, and only its id is kept. The Restaurant is optional: if none was passed,
            // getOrNull yields null and ThemeEntry receives null.
            val restId = params.get<RestaurantId>().id
            val restaurant = params.getOrNull<Restaurant>()
            val scheduler = `$this$factory`.get<MapScheduler>()
            val repository = `$this$factory`.get<MapRepository>()
            ThemeEntry(restId, restaurant, scheduler, repository)
        }

        2 -> {
            val `$this$factory` = p1 as Scope
            val authRepository = `$this$factory`.get<AuthRepository>()
            val profile = `$this$factory`.get<ProfileEntry>()
            LibraryEntry(authRepository, profile)
        }

        3 -> {
            val `$this$factory` = p1 as Scope
            val params = p2 as ParametersHolder
            // The whole RestaurantId is taken from the call-time parameters, and only its id
            // reaches RestaurantState.
            val restaurantId = params.get<RestaurantId>()
            val entry = `$this$factory`.get<ContentEntry>()
            val account = `$this$factory`.get<AccountEntry>()
            RestaurantState(restaurantId.id, entry, account)
        }

        4 -> {
            val `$this$single` = p1 as Scope
            val feed = `$this$single`.get<FeedEntry>()
            val errorReporter = `$this$single`.get<ErrorReporter>()
            AuthRepository(feed, errorReporter)
        }

        5 -> {
            val config: AppConfig = PlatformDefaults.appConfig
            throw NotImplementedError("AppConfig is not implemented for this platform")
        }

        6 -> {
            val `$this$single` = p1 as Scope
            val tokens = `$this$single`.get<TopicEntry>()
            val errorReporter = `$this$single`.get<ErrorReporter>()

            // Every request of this client passes through the interceptor
            val client = HttpClient(CIO, HttpClientSetup(8))
            // The interceptor is attached through the HttpSend plugin before the client is
            // returned. Because of that order, whoever resolves this client gets one whose sends
            // all pass through RequestInterceptor.
            client.plugin(HttpSend).intercept(RequestInterceptor(tokens, errorReporter, null, 3))
            client
        }

        7 -> {
            val `$this$single` = p1 as Scope
            val settings = `$this$single`.get<ApiSettings>()
            val client = `$this$single`.get<HttpClient>()

            // The base URL comes from a JVM system property when it is set and otherwise falls
            // back to the built-in default. Calls go through the HttpClient resolved from the
            // scope and are decoded by ApiConverterFactory.
            Ktorfit.Builder()
                .baseUrl(System.getProperty("foodapp.api.url", "https://www.foodapp.example/api/"))
                .httpClient(client)
                .converterFactories(ApiConverterFactory(1))
                .build()
        }

        8 -> {
            val `$this$single` = p1 as Scope
            val ktorfit = `$this$single`.get<Ktorfit>()
            // This branch and the next six each wrap the Ktorfit resolved from the scope in one
            // API-facing class. They differ only in which class they build.
            CatalogRepository(ktorfit)
        }

        9 -> {
            val `$this$single` = p1 as Scope
            val ktorfit = `$this$single`.get<Ktorfit>()
            RestaurantRepository(ktorfit)
        }

        10 -> {
            val `$this$single` = p1 as Scope
            val client = `$this$single`.get<Ktorfit>()
            UserService(client)
        }

        11 -> {
            val `$this$single` = p1 as Scope
            val client = `$this$single`.get<Ktorfit>()
            UserListSource(client)
        }

        12 -> {
            val `$this$single` = p1 as Scope
            val client = `$this$single`.get<Ktorfit>()
            ReservationService(client)
        }

        13 -> {
            val `$this$single` = p1 as Scope
            val ktorfit = `$this$single`.get<Ktorfit>()
            RestaurantEmployeeRepository(ktorfit)
        }

        14 -> {
            val `$this$single` = p1 as Scope
            val client = `$this$single`.get<Ktorfit>()
            NewsEntry(client)
        }

        15 -> {
            // Neither this branch nor the GeocoderService one reads p1 or p2, so both build their
            // object without consulting the scope.
            EmptyMarker(0)
        }

        16 -> {
            GeocoderService()
        }

        17 -> {
            throw NotImplementedError("AppLoggingProvider is not implemented for this platform")
        }

        18 -> {
            throw kotlin.NotImplementedError("AppVersionProvider is not implemented for this platform")
        }

        19 -> {
            throw NotImplementedError("RestaurantSuggestionSearchProvider is not implemented for this platform")
        }

        20 -> {
            val `$this$single` = p1 as Scope
            val contacts = `$this$single`.get<UserListSource>()
            val accountEntry = `$this$single`.get<AccountEntry>()
            val authRepository = `$this$single`.get<AuthRepository>()
            // ProfileEntry can only be built when UserListSource, AccountEntry and AuthRepository
            // can all be resolved. LibraryEntry in turn depends on ProfileEntry.
            ProfileEntry(contacts, accountEntry, authRepository)
        }

        21 -> {
            val `$this$single` = p1 as Scope
            val locationProvider = `$this$single`.get<LocationProvider>()
            val articleEntry = `$this$single`.get<ArticleEntry>()
            val errorReporter = `$this$single`.get<ErrorReporter>()
            // ArticleEntry is an import alias for app.geocode.ReverseGeocoder, so this get
            // resolves a ReverseGeocoder.
            LocationRepository(locationProvider, articleEntry, errorReporter)
        }

        22 -> {
            val `$this$factory` = p1 as Scope
            val auth = `$this$factory`.get<AuthRepository>()
            OnboardingViewModel(auth)
        }

        23 -> {
            val `$this$factory` = p1 as Scope
            val feed = `$this$factory`.get<FeedEntry>()
            val contentEntry = `$this$factory`.get<ContentEntry>()
            LoginEntry(feed, contentEntry)
        }

        24 -> {
            val `$this$factory` = p1 as Scope
            val map = `$this$factory`.get<MapScheduler>()
            val location = `$this$factory`.get<LocationRepository>()
            HomeState(map, location)
        }

        25 -> {
            val `$this$factory` = p1 as Scope
            val locations = `$this$factory`.get<LocationRepository>()
            ListEntry(locations)
        }

        26 -> {
            val `$this$factory` = p1 as Scope
            val repository = `$this$factory`.get<AuthRepository>()
            ChapterEntry(repository)
        }

        27 -> Unit

        28 -> Unit

        else -> {
            // Two selections match when their restaurants share the same id (or both hold none)
            val first = p1 as SelectionState<*>
            val second = p2 as SelectionState<*>
            // selectedItem() is cast to a nullable Restaurant, so an empty selection gives a null
            // id. A selected item of any other type throws ClassCastException.
            val firstId = (first.selectedItem() as Restaurant?)?.id
            val secondId = (second.selectedItem() as Restaurant?)?.id
            // The Boolean result is returned as Any. If both selections are empty, null == null
            // gives true. If both hold restaurants with the same id, the result is also true. If
            // only one holds a restaurant, the result is false.
            firstId == secondId
        }
    }
}
