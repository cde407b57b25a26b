/*
 * Runs one of several unrelated callbacks from a single Function1 entry point, chosen by the
 * integer kind fixed at construction. The callbacks cover Koin startup and bean registration,
 * lazy-list item emission, focus and toggle forwarding, an onboarding phase step, list-entry
 * matching, guest lookup, pairing users with employees and GET request setup. Each branch casts
 * captured and p1 with as, so a kind paired with the wrong types throws ClassCastException.
 * Branches that only cause side effects return Unit, and the others return the value they compute.
 */
@file:OptIn(KoinInternalApi::class)

package app.init

import androidx.compose.foundation.lazy.LazyListScope
import org.koin.core.annotation.KoinInternalApi

import app.booking.ui.LazyItemLambda
import app.restaurant.catalog.CatalogRepository
import app.restaurant.catalog.CatalogSection
import app.restaurant.catalog.CuisineDetails
import app.restaurant.catalog.UrlBuilderLambda2
import app.restaurant.ui.CuisineItemType
import app.restaurant.ui.LazyItemContent
import appmodules.AppConfigModule
import app.config.DependencyDefs
import app.geocode.ReverseGeocoder as PlacesAutocomplete
import com.google.android.libraries.places.api.net.PlacesClient
import configuration.AppConfig as CommentEntry
import comments.CommentLambda
import places.ErrorReporter as CommentStore
import composeruntime.ComposableBlock
import definitions.BeanDefinition
import definitions.Scope
import restaurant.RestaurantState as EmployeeDirectory
import employees.UserEmployeePair
import app.model.SearchUsersResult as ResolvedEvent
import guestgroups.GuestGroups
import guests.GuestSelection
import httpmethods.HttpMethodFactory
import httprequest.HttpRequestBuilder
import app.resource.Resource as ItemEvent
import koinapp.KoinApplication
import kotlin.jvm.internal.Ref
import listutil.CollectionUtils
import listutil.ListUtils
import app.geocode.ReverseGeocoder as LocationProvider
import logging.Level
import modulefactory.ModuleFactory
import moduledsl.ModuleLambda
import org.koin.core.module.Module as SessionState
import places.TopicEntry
import onboarding.OnboardingPhase
import onboarding.OnboardingState
import users.User as PeerGid
import people.EmployeeEntry
import people.ListEntry
import people.PersonEntry
import people.ToggleListener
import app.restaurant.catalog.TagEntry as PlacesDetails
import places.PlacesModule
import session.SessionStore as PlacesSearch
import places.ServiceProvider
import printlog.PrintLogger
import reporting.ErrorReporter
import app.model.restaurants.Restaurant
import rowtypes.RowItemType
import run.letseat.app.android.LetsEatApplication
import org.koin.core.registry.ScopeRegistry
import searchui.FocusTarget
import app.employee.RestaurantEmployeeWithUser
import app.employee.UserListSource

// Function1 whose behaviour is picked by [kind]; [captured] is the value the chosen branch works on.
class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Kinds below 9 or above 18 all fall through to the else branch.
        return when (kind) {
            9 -> {
                val application = captured as LetsEatApplication
                val engine = p1 as KoinApplication
                val logger = PrintLogger(Level.INFO)
                val koin = engine.koin
                // The logger is installed before anything is logged, so both the declare message
                // and the timing line go through it.
                koin.setupLogger(logger)
                if (logger.isAt(Level.INFO)) {
                    koin.logger.display(Level.INFO, "[init] declare Android Context")
                }
                // The context declaration is filled by ModuleLambda and loaded first, on its own,
                // with true passed in the override position.
                val fn0 = ModuleLambda(application, 1)
                val declaration = SessionState(false)
                fn0.invoke(declaration)
                koin.loadModules(listOf(declaration), true, false)
                // The three app modules load in one call, using the engine's own allowOverride
                // setting.
                val blocks = listOf(DependencyDefs.module, AppConfigModule.module, PlacesModule(application).module)
                val timed = koin.logger.isAt(Level.INFO)
                val allowOverride = engine.allowOverride
                if (timed) {
                    val start = System.nanoTime()
                    koin.loadModules(blocks, allowOverride, false)
                    // Elapsed nanoseconds divided by 1E06 gives milliseconds as a Double; for
                    // example, 2,500,000 ns becomes 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    // The count covers every entry in the instance registry after loading,
                    // including the context declaration, not only these three modules.
                    val count = (koin.instanceRegistry.instances as Map<*, *>).size
                    koin.logger.log(Level.INFO, "Started $count definitions in $duration ms")
                } else {
                    koin.loadModules(blocks, allowOverride, false)
                }
                Unit
            }

            10 -> {
                val restaurant = captured as Restaurant
                val builder = p1 as LazyListScope
                // Only the first three cuisines are emitted: a restaurant with five yields three
                // items, and one with two yields two.
                val cuisines = ListUtils.take(restaurant.cuisine, 3)
                val itemType = CuisineItemType
                val count = cuisines.size
                val contentType = LazyItemLambda(2, cuisines, itemType)
                val content = LazyItemContent(0, cuisines)
                val itemContent = ComposableBlock(-632812321, content, true)
                (builder as LazyListScope).items(count, null, contentType, itemContent)
                Unit
            }

            11 -> {
                val section = captured as CuisineDetails
                val builder = p1 as LazyListScope
                val itemType = RowItemType.SECTION
                val items = section.cuisines
                val count = items.size
                // Unlike kind 10, every cuisine in the section is emitted, with
                // RowItemType.SECTION as the item type.
                val contentType = LazyItemLambda(4, items, itemType)
                val content = LazyItemContent(1, items)
                val itemContent = ComposableBlock(-632812321, content, true)
                (builder as LazyListScope).items(count, null, contentType, itemContent)
                Unit
            }

            12 -> {
                val listener = captured as ToggleListener
                listener.onToggle()
                Unit
            }

            13 -> {
                val onFocusChange = captured as (FocusTarget, Boolean) -> Unit
                val focused = p1 as Boolean
                // Focus changes are always reported against FocusTarget.Search, and the Boolean is
                // forwarded unchanged.
                onFocusChange.invoke(FocusTarget.Search, focused)
                Unit
            }

            14 -> {
                val placesModule = captured as PlacesModule
                val declaration = p1 as SessionState
                // Each of the eight definitions follows the same pattern. It builds a singleton
                // BeanDefinition on the root qualifier with an empty list, creates a factory on
                // the declaration, and queues that factory on pending only when
                // declaration.enabled is true.
                val appConfigDefinition = CommentLambda(placesModule, 0)
                val scope = Scope.Singleton
                val emptyList = emptyList<Nothing>()
                val kqualifier = ScopeRegistry.rootQualifier
                val appConfigBean = BeanDefinition(kqualifier, CommentEntry::class, appConfigDefinition, scope, emptyList)
                val appConfigFactory = ModuleFactory.create(appConfigBean, declaration)
                val createdAtStart = declaration.enabled
                if (createdAtStart) {
                    declaration.pending.add(appConfigFactory)
                }
                val errorReporterDefinition = CommentLambda(placesModule, 1)
                val errorReporterBean = BeanDefinition(kqualifier, CommentStore::class, errorReporterDefinition, scope, emptyList)
                val errorReporterFactory = ModuleFactory.create(errorReporterBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(errorReporterFactory)
                }
                val sessionStoreDefinition = CommentLambda(placesModule, 2)
                val sessionStoreBean = BeanDefinition(kqualifier, PlacesSearch::class, sessionStoreDefinition, scope, emptyList)
                val sessionStoreFactory = ModuleFactory.create(sessionStoreBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(sessionStoreFactory)
                }
                val tagEntryDefinition = CommentLambda(placesModule, 3)
                val tagEntryBean = BeanDefinition(kqualifier, PlacesDetails::class, tagEntryDefinition, scope, emptyList)
                val tagEntryFactory = ModuleFactory.create(tagEntryBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(tagEntryFactory)
                }
                val topicEntryDefinition = CommentLambda(placesModule, 4)
                val topicEntryBean = BeanDefinition(kqualifier, TopicEntry::class, topicEntryDefinition, scope, emptyList)
                val topicEntryFactory = ModuleFactory.create(topicEntryBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(topicEntryFactory)
                }

                val placesClientDefinition = ServiceProvider(placesModule, 0)
                val placesClientBean = BeanDefinition(kqualifier, PlacesClient::class, placesClientDefinition, scope, emptyList)
                val placesClientFactory = ModuleFactory.create(placesClientBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(placesClientFactory)
                }

                val locationProviderDefinition = ServiceProvider(placesModule, 1)
                val locationProviderBean = BeanDefinition(kqualifier, LocationProvider::class, locationProviderDefinition, scope, emptyList)
                val locationProviderFactory = ModuleFactory.create(locationProviderBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(locationProviderFactory)
                }

                val placesAutocompleteDefinition = ServiceProvider(placesModule, 2)
                val placesAutocompleteBean = BeanDefinition(kqualifier, PlacesAutocomplete::class, placesAutocompleteDefinition, scope, emptyList)
                val placesAutocompleteFactory = ModuleFactory.create(placesAutocompleteBean, declaration)
                if (createdAtStart) {
                    declaration.pending.add(placesAutocompleteFactory)
                }
                Unit
            }

            15 -> {
                var state = captured as OnboardingState
                val prev = p1 as OnboardingState
                // When the current phase is complete, the state moves to the next OnboardingPhase
                // entry. If getOrNull returns null, as past the last entry, the phase comes from
                // prev instead. For example, at ordinal 1 of three phases the next is ordinal 2,
                // and at ordinal 2 it falls back to prev.phase. Otherwise the captured state is
                // returned unchanged and p1 plays no part.
                if (state.isPhaseComplete()) {
                    val phases = OnboardingPhase.entries
                    val next = ListUtils.getOrNull(state.phase.ordinal + 1, phases) as OnboardingPhase?
                    state = state.copy(phase = next ?: prev.phase)
                }
                state
            }

            16 -> {
                val current = captured as PersonEntry
                val entry = p1 as ListEntry
                // Entries that are not a PersonEntry never match.
                var matches = false
                if (entry is PersonEntry) {
                    // A match is either the same id or, when current is an EmployeeEntry with a
                    // linked account, a non-null entry.userId equal to the member's account
                    // userId.
                    val sameId = entry.id == current.id
                    val hasLinkedAccount = current is EmployeeEntry && current.member.linkedAccount != null
                    if (!sameId) {
                        if (hasLinkedAccount) {
                            val userId = entry.userId
                            val memberUserId = (current as EmployeeEntry).member.account.userId
                            if (userId != null && userId == memberUserId) {
                                matches = true
                            }
                        }
                    } else {
                        matches = true
                    }
                }
                matches
            }

            17 -> {
                val selection = captured as GuestSelection
                val guestGroups = p1 as GuestGroups
                val guest = selection.guest
                // Groups are searched in order, and the first member whose guest equals the
                // selection's guest is returned straight out of invoke. Null means no group holds
                // that guest.
                for (group in guestGroups.groups) {
                    val member = group.members.firstOrNull { it.guest == guest }
                    if (member != null) {
                        return member
                    }
                }
                null
            }

            18 -> {
                val directory = captured as EmployeeDirectory
                val matchedNames = p1 as ResolvedEvent
                val fields = matchedNames.users
                // The result keeps the order and length of users, and its capacity is taken from
                // collectionSizeOrDefault.
                val result = ArrayList<UserEmployeePair?>(CollectionUtils.collectionSizeOrDefault(fields, 10))
                val iterator = fields.iterator()

                while (iterator.hasNext()) {
                    val peerGid = iterator.next() as PeerGid
                    // The employee list is read again from directory.employees for every user, and
                    // a null data list leaves every employee null.
                    val list = (directory.employees.value as ItemEvent<*>).data as List<RestaurantEmployeeWithUser>?

                    var employee: RestaurantEmployeeWithUser? = null
                    if (list != null) {
                        // A linear scan takes the first employee whose userId equals the user's
                        // id; with no match the user is paired with null.
                        for (employee1 in list) {
                            if (employee1.userId == peerGid.id) {
                                employee = employee1
                                break
                            }
                        }
                    }

                    result.add(UserEmployeePair(peerGid, employee))
                }

                result
            }

            else -> {
                // Any kind not listed above sets the request method to GET and applies
                // UrlBuilderLambda2 with index 2 to request.url, passing the url as both
                // arguments.
                val builder = captured as UserListSource
                val request = p1 as HttpRequestBuilder
                request.method = HttpMethodFactory.create("GET")
                val urlBlock = UrlBuilderLambda2(builder, 2)
                val url = request.url
                urlBlock.invoke(url, url)
                Unit
            }
        }
    }
}
