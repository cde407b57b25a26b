/*
 * Packs the booking screens' callbacks, lazy-list builders, a resource mapper and HTTP request
 * setups into one function object. caseId picks the body, first and second hold the values
 * captured when it was built, and arg is whatever the caller passes on each call. Every body
 * starts by casting first, second and arg to the types it expects, so an instance built with
 * values in the wrong slots throws ClassCastException only when it is invoked. Case 12 returns a
 * mapped Resource and every other case returns Unit. Cases 13 to 18 and the fallback fill in an
 * HttpRequestBuilder but do not send it themselves.
 */
package app.booking.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import listing.ListEntry
import app.account.menu.NavOptionsLambda
import composables.ComposableLambda as ComposeRuntime
import composables.item
import composables.items
import app.reservation.ReservationGuestSubtotal
import app.resource.Loading as EmptyResource
import app.resource.Failure as ItemEvent
import app.resource.Async as LoadState
import app.resource.ListHolder as LoadedState
import app.resource.Success as LoadingResource
import app.resource.Resource
import app.filters.FilterLambdas
import app.guest.ui.NullLambda
import E8.CityResult
import app.order.ReservationGuest as Payload
import app.employee.EmployeeUrlFunction
import app.employee.Reservation
import app.employee.RestaurantEmployeeRepository
import app.navigation.Navigator
import app.navigation.navtypes.reservationNavType
import app.navigation.navtypes.briefRestaurantNavType
import app.navigation.destinations.ManageReservationMealsDestination
import app.navigation.ext.navigate
import app.ui.compose.RequestConfigurer
import onboarding.BookmarkItem as PasswordAuthForm
import onboarding.LoadState as PasswordAuthState
import app.search.SearchUiState as ScreenState
import app.order.MealsViewModel
import app.order.OrderViewModel
import app.order.ReservationGuest
import reservations.ReservationWithInviteStatus as ReservationGuestWithOwner
import reservations.ReservationGuestWithOwner as ReservationSummary
import app.reservations.SearchResultRenderer
import app.restaurant.catalog.UrlBuilderLambda2 as ApiUrlLambda
import app.restaurant.catalog.CatalogRepository
import app.restaurant.catalog.AvailabilityQuery as CatalogRequest
import app.restaurant.catalog.CatalogSection
import app.restaurant.catalog.PostRequest
import app.restaurant.catalog.Preferences
import app.restaurant.catalog.RestaurantCatalogResponse
import app.restaurant.catalog.RestaurantRepository
import app.restaurant.catalog.RestaurantUrlLambda
import app.restaurant.catalog.UrlBuilderLambda
import app.restaurant.catalog.NewsEntry as UserRepository
import app.restaurant.ui.LazyItemContent
import app.routing.RouteUtils
import app.ui.ComposeLambda
import app.ui.compose.ParamsLambda
import app.ui.compose.Wrapper
import app.ui.lists.ListItemContentLambda
import app.booking.ui.LazyItemLambda as ItemContentTypeLambda
import app.model.SubmitReferralRequest
import app.model.UserService
import app.model.restaurants.BannerData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import kotlinx.coroutines.launch
import telemetry.ComposeUtils
import telemetry.applyConfig

/**
 * Lambda shared by the booking screens; [caseId] selects which body runs.
 */
class ActionLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * This constructor suits call sites that hold a Navigator: it is stored as second, which is
     * the slot that cases 0, 6 and 7 read the navigator from.
     */
    constructor(navigator: Navigator, first: Any?, caseId: Int) : this(caseId, first, navigator)

    /**
     * Any caseId outside 0 to 18, including a negative one, lands in the else branch and is
     * treated as an employee GET request.
     */
    override fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> {
                val listEntry = first as ListEntry
                val navigator = second as Navigator
                val city = arg as CityResult
                // launch returns at once, so the back-stack pop below runs without waiting for
                // selectCity to finish; that work carries on in the entry's viewModelScope after
                // the screen is left.
                listEntry.viewModelScope.launch { listEntry.selectCity(city) }
                navigator.popBackStack()
                kotlin.Unit
        }
        1 -> {
                val onPasswordAuthUpdate = first as (PasswordAuthState) -> Unit
                val state = second as PasswordAuthState
                val password = arg as String
                // The state must be a PasswordAuthForm, and any other PasswordAuthState throws
                // here; only the password is replaced through copy, and the new object goes back
                // through the update callback.
                onPasswordAuthUpdate((state as PasswordAuthForm).copy(password = password))
                kotlin.Unit
        }
        2 -> {
                val catalogResponse = first as LoadState
                val onRestaurantClick = second as (Any?) -> Unit
                val scope = arg as LazyListScope
                // This case expects a loaded catalog: a first that is not a LoadedState holding a
                // RestaurantCatalogResponse throws before any item is added.
                val catalog = (catalogResponse as LoadedState).data as RestaurantCatalogResponse
                val banner = catalog.cuisineDetails
                // The banner row is added only when cuisineDetails exists and its shown flag is
                // true, so when present it always sits above every section.
                if (banner != null && banner.shown) {
                    val bannerContent = SearchResultRenderer(banner, 5)
                    scope.item(content = ComposeRuntime(924259760, bannerContent, true))
                }
                for (section in catalog.sections) {
                    // Sections are laid out by variant. "horizontal" becomes one list item holding
                    // the whole row, while any other value gets a header item and then one lazy
                    // item per restaurant. For example, a section with three restaurants and
                    // another variant adds four items.
                    if (section.variant == "horizontal") {
                        val rowContent = ComposeLambda(6, section, onRestaurantClick)
                        scope.item(content = ComposeRuntime(-1676667776, rowContent, true))
                    } else {
                        val header = SearchResultRenderer(section, 6)
                        scope.item(content = ComposeRuntime(728419465, header, true))
                        val contentType = NullLambda.instance
                        val restaurants = section.restaurants
                        val size = restaurants.size
                        val itemContentType = ItemContentTypeLambda(3, restaurants, contentType)
                        val itemContent = ItemContentLambda(1, restaurants, onRestaurantClick)
                        val content = ComposeRuntime(-632812321, itemContent, true)
                        // No key is passed, and both the content-type lambda and the content
                        // lambda capture the same restaurants list.
                        scope.items(size, null, itemContentType, content)
                    }
                }
                kotlin.Unit
        }
        3 -> {
                val section = first as CatalogSection
                val onRestaurantClick = second as (Any?) -> Unit
                val scope = arg as LazyListScope
                val contentType = NullLambda.instanceOne
                val restaurants = section.restaurants
                val size = restaurants.size
                val itemContentType = ItemContentTypeLambda(5, restaurants, contentType)
                val itemContent = ItemContentLambda(2, restaurants, onRestaurantClick)
                val content = ComposeRuntime(-632812321, itemContent, true)
                scope.items(size, null, itemContentType, content)
                kotlin.Unit
        }
        4 -> {
                val orderViewModel = first as OrderViewModel
                val callback = second as MealsViewModel?
                val confirmed = arg as Boolean
                // Both selections are cleared whether or not the dialog was confirmed, so the
                // selection is gone before any submit starts.
                orderViewModel.selectedMeal.value = null
                orderViewModel.selectedMenuMeal.value = null
                if (confirmed) {
                    // A confirmed result needs a non-null MealsViewModel in second, and a null one
                    // throws NullPointerException here; submit runs in that view model's own
                    // scope.
                    callback!!.viewModelScope.launch { callback.submit() }
                }
                kotlin.Unit
        }
        5 -> {
                val density = first as Density
                val onSheetHandleHeightChange = second as (Dp) -> Unit
                val size = arg as IntSize
                // IntSize is in pixels and toDp divides by the screen density, so a 96-pixel
                // handle at density 2.0 reports 48.dp.
                val height = with(density) { size.height.toDp() }
                onSheetHandleHeightChange(height)
                kotlin.Unit
        }
        6 -> {
                val navigator = second as Navigator
                val reservation = first as Reservation
                val payload = arg as Payload
                // The route carries three ids in this order: the payload's id, then the
                // reservation id, then the restaurant id.
                navigator.navigate(
                    ManageReservationMealsDestination.createRoute(payload.id(), reservation.id, reservation.restaurantId),
                )
                kotlin.Unit
        }
        7 -> {
                val navigator = second as Navigator
                // Nothing is navigated while arg is null, so this callback is a no-op until a
                // confirmation arrives.
                val memberOrderSelections = first as State<*>
                val confirmation = arg as ReservationGuestWithOwner?
                if (confirmation != null) {
                    // Total quantity of the selected member orders, sent as the last route segment.
                    var count = 0
                    // When dataOrNull yields null, the count stays 0. Otherwise the quantities are
                    // summed, so selections with quantities 2 and 3 send 5 as the last segment.
                    val selections = (memberOrderSelections.value as LoadState).dataOrNull() as List<ReservationGuest>?
                    if (selections != null) {
                        for (selection in selections) {
                            count += selection.quantity()
                        }
                    }
                    val restaurant = confirmation.restaurant
                    val reservation = confirmation.reservation
                    // Only the restaurant value is URI-encoded before it goes into the path; the
                    // reservation value is inserted exactly as serializeValue returns it.
                    val restaurantArg = Uri.encode(briefRestaurantNavType.serializeValue(restaurant))
                    val reservationArg = reservationNavType.serializeValue(reservation)
                    val countText: String? = count.toString()
                    val countArg = countText ?: "%02null%03"
                    navigator.navigate(
                        RouteUtils.normalize("reservation_confirmation_instructions_screen/$restaurantArg/$reservationArg/$countArg"),
                        NavOptionsLambda(18),
                    )
                }
                kotlin.Unit
        }
        8 -> {
                val state = first as ScreenState
                val onItemClick = second as ((Any?) -> Unit)?
                val scope = arg as LazyListScope
                val contentType = FilterLambdas.chips
                // One lazy item is emitted per entry of state.selected, so an empty selection adds
                // nothing.
                val items = state.selected
                val size = items.size
                val itemContentType = ItemContentTypeLambda(12, items, contentType)
                val itemContent = ItemContentLambda(3, items, onItemClick)
                val content = ComposeRuntime(-632812321, itemContent, true)
                scope.items(size, null, itemContentType, content)
                kotlin.Unit
        }
        9 -> {
                val onSwitchWorkplace = first as (BannerData) -> Unit
                val accountSwitcherOpen = second as MutableState<Boolean>
                val workplace = arg as BannerData
                // The workplace callback runs first, and only then is the switcher closed by
                // writing false to its state.
                onSwitchWorkplace(workplace)
                accountSwitcherOpen.value = false
                kotlin.Unit
        }
        10 -> {
                val list = first as List<*>
                val onItemSelected = second as ((Any?, Any?) -> Unit)?
                val scope = arg as LazyListScope
                val contentType = Wrapper.rows
                val size = list.size
                val itemContentType = ItemContentTypeLambda(15, list, contentType)
                val itemContent = ListItemContentLambda(1, list, onItemSelected)
                val content = ComposeRuntime(-632812321, itemContent, true)
                scope.items(size, null, itemContentType, content)
                kotlin.Unit
        }
        11 -> {
                val listState = first as LoadState
                val onAction = second as ((Any?, Any?) -> Unit)?
                val scope = arg as LazyListScope
                // The header item is added before listState is read. A listState that is not a
                // LoadedState holding a List therefore throws after the header is already in the
                // scope.
                val header = SearchResultRenderer(onAction, 12)
                scope.item(content = ComposeRuntime(-599072191, header, true))
                val items = (listState as LoadedState).data as List<*>
                val contentType = Wrapper.items
                val size = items.size
                val itemContentType = ItemContentTypeLambda(16, items, contentType)
                val itemContent = LazyItemContent(2, items)
                val content = ComposeRuntime(-632812321, itemContent, true)
                scope.items(size, null, itemContentType, content)
                kotlin.Unit
        }
        12 -> {
                val callback = first as MealsViewModel?
                val summaryState = second as LoadState?
                val resource = arg as Resource<*>?
                val result: Resource<*>
                // The incoming resource is mapped to a new one of the same kind, and only
                // LoadingResource data can be changed.
                if (resource is LoadingResource<*>) {
                    var subtotal = resource.data as ReservationGuestSubtotal?
                    if (subtotal == null) {
                        // A missing subtotal is replaced with a placeholder built from zero, zero,
                        // the callback's id, the parent user's id, and the summary's displayName.
                        // The title falls back to "Loading..." when the summary or its name is
                        // absent. Both callback and summaryState must be non-null on this path.
                        val reservationId = callback!!.id
                        val restaurantName = (summaryState!!.dataOrNull() as ReservationSummary?)?.parentUser?.id
                        val title = (summaryState.dataOrNull() as ReservationSummary?)?.displayName
                            ?: "Loading..."
                        subtotal = ReservationGuestSubtotal(0, 0, reservationId, restaurantName, title)
                    }
                    result = LoadingResource(subtotal)
                } else if (resource is ItemEvent<*>) {
                    // ItemEvent is rebuilt with the same data and error, so the result is a new
                    // object with equal contents.
                    val error = resource.error
                    val data = resource.data
                    result = ItemEvent(data, error)
                } else if (resource !is EmptyResource<*>) {
                    // A null resource, or any Resource that is none of these three kinds, throws
                    // here.
                    throw NoWhenBranchMatchedException()
                } else {
                    // An EmptyResource input always becomes EmptyResource(null), and nothing is
                    // read from the input.
                    result = EmptyResource<Any?>(null)
                }
                result
        }
        13 -> {
                val preferences = first as Preferences
                val repository = second as RestaurantRepository
                val request = arg as HttpRequestBuilder
                // Cases 13, 14, 16 and 17 share one order: set POST, let the URL lambda fill
                // request.url, attach the body, then apply a RequestConfigurer. Only the URL
                // builder, the body and the configurer number differ between them.
                request.method = HttpMethod.parse("POST")
                val urlLambda = RestaurantUrlLambda(repository, 0)
                val url = request.url
                urlLambda.invoke(url, url)
                request.setBody(preferences)
                ComposeUtils.applyConfig(request, RequestConfigurer(14))
                kotlin.Unit
        }
        14 -> {
                val catalogRequest = first as CatalogRequest
                val repository = second as RestaurantRepository
                val request = arg as HttpRequestBuilder
                request.method = HttpMethod.parse("POST")
                val urlLambda = RestaurantUrlLambda(repository, 3)
                val url = request.url
                urlLambda.invoke(url, url)
                request.setBody(catalogRequest)
                ComposeUtils.applyConfig(request, RequestConfigurer(15))
                kotlin.Unit
        }
        15 -> {
                val repository = first as CatalogRepository
                val id = second as String
                val request = arg as HttpRequestBuilder
                // These GET requests set no body and apply no RequestConfigurer; only ParamsLambda
                // changes the URL, using the repository and the id.
                request.method = HttpMethod.parse("GET")
                val params = ParamsLambda(1, repository, id)
                val url = request.url
                params.invoke(url, url)
                kotlin.Unit
        }
        16 -> {
                val postRequest = first as PostRequest
                val repository = second as UserRepository
                val request = arg as HttpRequestBuilder
                request.method = HttpMethod.parse("POST")
                val urlLambda = ApiUrlLambda(repository, 0)
                val url = request.url
                urlLambda.invoke(url, url)
                request.setBody(postRequest)
                ComposeUtils.applyConfig(request, RequestConfigurer(16))
                kotlin.Unit
        }
        17 -> {
                val body = first as SubmitReferralRequest
                val userService = second as UserService
                val request = arg as HttpRequestBuilder
                request.method = HttpMethod.parse("POST")
                val urlLambda = ApiUrlLambda(userService, 1)
                val url = request.url
                urlLambda.invoke(url, url)
                request.setBody(body)
                ComposeUtils.applyConfig(request, RequestConfigurer(24))
                kotlin.Unit
        }
        18 -> {
                val userService = first as UserService
                val coordinates = second as String
                val request = arg as HttpRequestBuilder
                request.method = HttpMethod.parse("GET")
                // Unlike the other URL builders, this one also receives the request itself, not
                // only its url.
                val urlBuilder = UrlBuilderLambda(userService, coordinates, request, 1)
                val url = request.url
                urlBuilder.invoke(url, url)
                kotlin.Unit
        }
        else -> {
                // This branch is reached for caseId 19 and any value not matched above, and second
                // must be the restaurant id string.
                val repository = first as RestaurantEmployeeRepository
                val restaurantId = second as String
                val request = arg as HttpRequestBuilder
                request.method = HttpMethod.parse("GET")
                val urlFunction = EmployeeUrlFunction(repository, restaurantId, 0)
                val url = request.url
                urlFunction.invoke(url, url)
                kotlin.Unit
        }
    }
}
