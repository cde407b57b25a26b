/*
 * Bundles many small callbacks into one function class, where the constructor's kind number picks
 * which body invoke runs on its single argument. Kind 0 fills a Koin Module with singletons and
 * factories, and kinds 1 and 2 return fade-in and fade-out transitions. Kinds 3, 21, 22 and 27 set
 * navigation options; 3, 21 and 22 each create another ModuleInitializer (kind 4, 24 or 23) as the
 * popUpTo block, which marks the pop inclusive. Kinds 8, 10, 25 and 26 map an item to a value, and
 * the rest only cast their argument and return Unit. No state is kept besides kind, so one
 * instance can serve any number of calls.
 */
package app.config

import app.model.restaurants.Restaurant as AccountStore
import app.resource.Async as ItemEvent
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.auth.AuthRepository
import app.auth.EmptyMarker
import app.auth.ProfileEntry
import app.restaurant.catalog.FeedEntry
import app.restaurant.catalog.MapScheduler
import app.restaurant.catalog.NewsEntry
import app.restaurant.catalog.ReservationAvailabilityOption
import app.restaurant.catalog.TagEntry
import chapter.ChapterEntry
import configuration.AppConfig as CommentEntry
import app.navigation.destinations.LoginDestination
import download.DownloadEntry
import app.employee.AccountEntry
import app.employee.UserListSource
import app.search.HomeState as FeedViewModel
import app.geocode.LocationFetcher
import app.image.ImageEntry
import library.LibraryEntry
import listing.ListEntry
import app.geocode.ReverseGeocoder as ArticleEntry
import E8.CityResult
import E8.LocationProvider
import E8.LocationRepository
import app.model.ContentEntry
import navigation.popUpToRoute
import app.model.restaurants.Restaurant as BookmarkItem
import onboarding.LoadState
import onboarding.LoginEntry as LoginViewModel
import onboarding.OnboardingViewModel
import app.sync2.MapUseCase as CheckoutViewModel
import app.order.OrderViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import places.ErrorReporter
import places.TopicEntry
import app.init.MapComposeLambda as ProviderDefinitions
import restaurant.RestaurantState
import routes.NavigationDestinationA
import screens.NavigationLambdas
import app.search.HomeState
import places.ErrorReporter as SessionState
import session.SessionStore
import de.jensklingenberg.ktorfit.Ktorfit as SubscriptionEntry
import app.sync2.MapUseCase
import theme.ThemeEntry
import app.location.LocationUseCase
import io.ktor.client.HttpClient as VoteEntry

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.config.DefinitionDispatcher as ModuleDefinitions
import app.order.MealsViewModel
import app.reservation.MapRepository
import app.sync2.ConfigViewModel

/**
 * kind is fixed at construction; any value the when does not list, including negatives and
 * anything from 29 up, runs the else branch.
 */
class ModuleInitializer(
    @JvmField val kind: Int,
) : (Any) -> Any {
    /**
     * The suppression covers the casts to Definition<T>, whose type argument cannot be checked at
     * run time. Every branch also casts p1 unchecked, so passing the wrong type for the chosen
     * kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        // Read on every call whatever the kind, but only kinds 21 and 22 use it, as the route to
        // pop back to.
        val loginDestination = LoginDestination
        return when (kind) {
            0 -> {
                // Registers the application's Koin definitions.
                val module = p1 as Module
                // LocationFetcher is a single, and bind also makes that same instance resolvable
                // as LocationProvider, so asking for either type yields one shared object.
                module.single<LocationFetcher>(definition = ProviderDefinitions(23) as Definition<LocationFetcher>) bind LocationProvider::class
                module.single<AuthRepository>(definition = ModuleDefinitions(4) as Definition<AuthRepository>)
                module.single<EmptyMarker>(definition = ModuleDefinitions(15) as Definition<EmptyMarker>)
                module.single<ProfileEntry>(definition = ModuleDefinitions(20) as Definition<ProfileEntry>)
                module.single<LocationRepository>(definition = ModuleDefinitions(21) as Definition<LocationRepository>)
                // From here on these are factories: Koin builds a new instance on each resolution,
                // whereas a single keeps one instance per container.
                module.factory<OnboardingViewModel>(definition = ModuleDefinitions(22) as Definition<OnboardingViewModel>)
                module.factory<LoginViewModel>(definition = ModuleDefinitions(23) as Definition<LoginViewModel>)
                module.factory<FeedViewModel>(definition = ModuleDefinitions(24) as Definition<FeedViewModel>)
                module.factory<ListEntry>(definition = ModuleDefinitions(25) as Definition<ListEntry>)
                module.factory<ChapterEntry>(definition = ModuleDefinitions(26) as Definition<ChapterEntry>)
                module.factory<ConfigViewModel>(definition = ProviderDefinitions(24) as Definition<ConfigViewModel>)
                module.factory<CheckoutViewModel>(definition = ProviderDefinitions(25) as Definition<CheckoutViewModel>)
                module.factory<ImageEntry>(definition = ProviderDefinitions(26) as Definition<ImageEntry>)
                module.factory<OrderViewModel>(definition = ProviderDefinitions(27) as Definition<OrderViewModel>)
                module.factory<MealsViewModel>(definition = ProviderDefinitions(28) as Definition<MealsViewModel>)
                module.factory<LocationUseCase>(definition = ProviderDefinitions(29) as Definition<LocationUseCase>)
                // Definition objects are picked by number, so each pairing of a number with a type
                // must stay as written, or Koin would build the wrong object for that type.
                module.factory<DownloadEntry>(definition = ModuleDefinitions(0) as Definition<DownloadEntry>)
                module.factory<ThemeEntry>(definition = ModuleDefinitions(1) as Definition<ThemeEntry>)
                module.factory<LibraryEntry>(definition = ModuleDefinitions(2) as Definition<LibraryEntry>)
                module.factory<RestaurantState>(definition = ModuleDefinitions(3) as Definition<RestaurantState>)
                // Here bind names the same type as the single itself, so these entries stay
                // resolvable by exactly that type and gain no extra alias.
                module.single<CommentEntry>(definition = ModuleDefinitions(5) as Definition<CommentEntry>) bind CommentEntry::class
                module.single<VoteEntry>(definition = ModuleDefinitions(6) as Definition<VoteEntry>) bind VoteEntry::class
                module.single<SubscriptionEntry>(definition = ModuleDefinitions(7) as Definition<SubscriptionEntry>) bind SubscriptionEntry::class
                module.single<FeedEntry>(definition = ModuleDefinitions(9) as Definition<FeedEntry>) bind FeedEntry::class
                module.single<MapScheduler>(definition = ModuleDefinitions(8) as Definition<MapScheduler>) bind MapScheduler::class
                module.single<ContentEntry>(definition = ModuleDefinitions(10) as Definition<ContentEntry>) bind ContentEntry::class
                module.single<UserListSource>(definition = ModuleDefinitions(11) as Definition<UserListSource>) bind UserListSource::class
                module.single<MapRepository>(definition = ModuleDefinitions(12) as Definition<MapRepository>) bind MapRepository::class
                module.single<AccountEntry>(definition = ModuleDefinitions(13) as Definition<AccountEntry>) bind AccountEntry::class
                module.single<NewsEntry>(definition = ModuleDefinitions(14) as Definition<NewsEntry>) bind NewsEntry::class
                module.single<ArticleEntry>(definition = ModuleDefinitions(16) as Definition<ArticleEntry>) bind ArticleEntry::class
                module.single<SessionState>(definition = ModuleDefinitions(17) as Definition<SessionState>) bind SessionState::class
                module.single<SessionStore>(definition = ModuleDefinitions(18) as Definition<SessionStore>) bind SessionStore::class
                module.single<TagEntry>(definition = ModuleDefinitions(19) as Definition<TagEntry>) bind TagEntry::class
                // The module is filled in place, so nothing but Unit comes back.
                Unit
            }

            // Returns the EnterTransition for animated content; the scope is cast but not
            // otherwise used.
            1 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeIn()
            }

            // Counterpart of kind 1, returning the ExitTransition.
            2 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeOut()
            }

            // launchSingleTop keeps a route that is already on top from being stacked a second
            // time, and the pop goes back to the start route with the kind 4 block applied.
            3 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.popUpToRoute(NavigationDestinationA.start, ModuleInitializer(4))
                Unit
            }

            // The block handed over by kind 3; with inclusive set, the target route itself is
            // popped too, not just the entries above it.
            4 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }

            // Like kinds 6, 7, 9 and the others that only cast, this checks the argument type and
            // otherwise does nothing.
            5 -> {
                p1 as String
                Unit
            }

            6 -> {
                p1 as CityResult
                Unit
            }

            7 -> {
                p1 as Boolean
                Unit
            }

            // AccountStore is an import alias of Restaurant, so this returns that restaurant's id.
            8 -> {
                (p1 as AccountStore).id
            }

            9 -> {
                p1 as String
                Unit
            }

            // Joins address and city with an underscore, e.g. address "12 Main St" and city
            // "Springfield" give "12 Main St_Springfield".
            10 -> {
                val city = p1 as CityResult
                "${city.address}_${city.city}"
            }

            // Cast only; a ContentEntry passes through with no effect.
            11 -> {
                p1 as ContentEntry
                Unit
            }

            12 -> {
                p1 as ReservationAvailabilityOption
                Unit
            }

            13 -> {
                p1 as LoadState
                Unit
            }

            14 -> {
                p1 as Boolean
                Unit
            }

            // ItemEvent is an alias of Async; the value is only type-checked.
            15 -> {
                p1 as ItemEvent
                Unit
            }

            16 -> {
                p1 as Boolean
                Unit
            }

            17 -> {
                p1 as ItemEvent
                Unit
            }

            18 -> {
                p1 as Boolean
                Unit
            }

            19 -> {
                p1 as LoadState
                Unit
            }

            20 -> {
                p1 as ItemEvent
                Unit
            }

            // Same shape as kind 3 but pops back to loginDestination, using kind 24 as the block.
            21 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.popUpToRoute(loginDestination, ModuleInitializer(24))
                Unit
            }

            // Differs from kind 21 only in passing kind 23, which sets the same inclusive flag, so
            // both end up popping loginDestination itself.
            22 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.popUpToRoute(loginDestination, ModuleInitializer(23))
                Unit
            }

            // Block for kind 22.
            23 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }

            // Block for kind 21.
            24 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }

            // BookmarkItem is another alias of Restaurant, so kinds 8, 25 and 26 all return the
            // same id for the same restaurant.
            25 -> {
                (p1 as BookmarkItem).id
            }

            26 -> {
                (p1 as BookmarkItem).id
            }

            // Pops back to NavigationDestinationA.primary, but the block here is
            // NavigationLambdas(2) rather than a ModuleInitializer, so any inclusive setting for
            // this pop comes from that block.
            27 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.popUpToRoute(NavigationDestinationA.primary, NavigationLambdas(2))
                Unit
            }

            // String is only cast; nothing is stored or returned besides Unit.
            28 -> {
                p1 as String
                Unit
            }

            else -> {
                // Reached by every unlisted kind, so a caller with an unexpected kind must still
                // pass a String or the cast throws.
                p1 as String
                Unit
            }
        }
    }
}
