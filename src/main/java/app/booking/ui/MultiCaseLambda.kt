/*
 * Bundles several unrelated callbacks into one Function1, and caseId picks which one runs. The
 * three constructor values and the argument are cast to whatever types the chosen case expects, so
 * a caller must pair each caseId with matching values or a ClassCastException is thrown when the
 * callback is invoked. Cases 0 to 3 react to a permission map, a boolean, a result event or a meal
 * by launching work in a captured CoroutineScope. Case 4 fills a LazyListScope. Cases 5 and above
 * configure a Ktor HttpRequestBuilder with a method, a URL and, for some, a body.
 */
package app.booking.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.account.menu.DispatchLambda
import app.account.menu.MealSubmitLambda
import app.auth.login.FacebookLogin
import app.auth.login.SubmitCredentials
import app.employee.EmployeeUrlFunction
import app.employee.InviteEmployeeRequest
import app.employee.Reservation
import app.employee.RestaurantEmployeeRepository
import app.init.SwitchFunction0
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.CoroutineScope
import reservation.meals.ReservationMealWithCustomizations
import listing.ListEntry
import app.navigator.Navigator
import app.order.MealsViewModel
import app.order.OrderViewModel
import app.reservation.InviteReservationGuestRequest
import app.reservation.ReservationService
import app.reservation.ReservationUrlBuilder
import app.reservation.CreateDraftReservationRequest as RestaurantBody
import app.reservations.LazyItemLambda as ListItemContent
import app.restaurant.catalog.CatalogRepository
import app.restaurant.catalog.QueryUrlLambda as UrlBuilderLambda
import app.restaurant.catalog.UrlBuilderLambda as UrlPathLambda
import app.restaurant.state.MenuScreenState as ScreenState
import app.resource.Async as AccountStore
import app.resource.Resource as ItemEvent
import app.resource.ListHolder
import app.resource.Success as LoadingResource
import telemetry.ComposeUtils
import time.Timestamp
import app.ui.compose.RequestConfigurer
import app.animation.ListHeaderStyle
import app.animation.NullResultLambda
import app.model.UserService
import app.log.AppLog
import onboarding.OnboardingViewModel
import V5.TypesJVMKt
import V5.Reflection
import io.ktor.http.HttpMethod
import x5.a
import x5.b
import x5.d
import D.g
import kotlinx.coroutines.launch

/**
 * first, second and third carry the captured values for one case, and their meaning and type
 * change with caseId; for caseId 7, for example, they are a Reservation, a ReservationService and
 * a reservation id.
 */
internal class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * The declared return type is Any, but every branch falls through to the final Unit, so
     * callers always get Unit back.
     */
    override fun invoke(p0: Any?): Any {
        when (caseId) {
            0 -> {
                // p0 is expected to map permission names to granted flags, the shape a
                // multiple-permission request result has.
                val permissions = p0 as Map<String, Boolean>
                val scope = first as CoroutineScope
                val listEntry = second as ListEntry?
                val navigator = third as Navigator
                // Only coarse location is checked, and getOrDefault with false treats a missing
                // key as denied, so a map holding just fine location true does nothing; a denial
                // is silently ignored.
                if (permissions.getOrDefault(android.Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
                    AppLog.log { SwitchFunction0(10)() as String }
                    // listEntry may be null and is passed on unchanged; the work runs in the
                    // launched coroutine, so invoke returns before any navigation happens.
                    scope.launch { OrderList(listEntry, navigator)() }
                }
            }
            1 -> {
                val isSignUp = p0 as Boolean
                val scope = first as CoroutineScope
                val viewModel = second as OnboardingViewModel?
                val navigator = third as Navigator
                // viewModel is nullable but is forced with !! inside the launched block, so a null
                // throws in the coroutine rather than at this call.
                scope.launch { SubmitCredentials(viewModel!!, isSignUp, navigator)() }
            }
            2 -> {
                // Only a LoadingResource result starts the Facebook login continuation; any other
                // ItemEvent is dropped without effect.
                val result = p0 as ItemEvent<*>
                val scope = first as CoroutineScope
                val continueFromLoginResult = second as Function1<Any?, Unit>
                val userViewModel = third as OnboardingViewModel?
                if (result is LoadingResource<*>) {
                    scope.launch { FacebookLogin(continueFromLoginResult, userViewModel!!, result)() }
                }
            }
            3 -> {
                val meal = p0 as ReservationMealWithCustomizations
                val scope = first as CoroutineScope
                // Both view models are nullable and are forced with !! when the launched block
                // runs.
                val orderViewModel = second as OrderViewModel?
                val mealsViewModel = third as MealsViewModel?
                scope.launch { MealSubmitLambda(scope, orderViewModel!!, meal, mealsViewModel!!) }
            }
            4 -> {
                val stateStore = first as AccountStore?
                val state = second as ScreenState
                val restaurants = third as Function1<Any?, Unit>?
                val it = p0 as LazyListScope
                run {
                    // The header uses the fixed key "text_header", and lazy list keys must be
                    // unique, so this stays a single stable entry ahead of the item entries.
                    it.item("text_header", content = Y.with1(ListHeaderStyle.header))
                }
                // stateStore must be a ListHolder at runtime, and its data must be a List, or
                // these casts throw.
                val items = (stateStore as ListHolder).data as List<*>
                val accountStore = DispatchLambda(27)
                val startingRef = NullResultLambda.INSTANCE_1
                // The count and both LazyItemLambda objects are built from the same items list, so
                // they agree; a list of 3 gives itemCount 3. restaurants is forced with !! when
                // the content lambda is created.
                val itemCount = items.size
                (it as LazyListScope).g(
                    itemCount,
                    LazyItemLambda(13, items, accountStore),
                    LazyItemLambda(14, items, startingRef),
                    g0.a_2(-632812321, ListItemContent(items, state, restaurants!!, 2), true)
                )
            }
            5 -> {
                // The request cases share one order: the method is parsed and stored, then a URL
                // lambda is invoked, then any body is attached with its type info, and a
                // RequestConfigurer is applied last. This case is a plain GET with no body.
                val repository = first as CatalogRepository
                val restaurantId = second as String
                val date = third as Timestamp
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                builder.b = HttpMethod.parse("GET")
                UrlBuilderLambda(repository, restaurantId, date, builder, 0).invoke(builder.a, builder.a)
            }
            6 -> {
                val service = first as ReservationService
                val reservationId = second as String
                val mealFilter = third as String
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                builder.b = HttpMethod.parse("GET")
                UrlBuilderLambda(service, reservationId, mealFilter, builder, 2).invoke(builder.a, builder.a)
            }
            7 -> {
                val reservation = first as Reservation
                val service = second as ReservationService
                val reservationId = third as String
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                // This is a PUT whose payload is the Reservation held in first, sent to a URL
                // built from reservationId.
                builder.b = HttpMethod.parse("PUT")
                ReservationUrlBuilder(service, reservationId, 3).invoke(builder.a, builder.a)
                val body = reservation
                // A body that is already an OutgoingContent is handed over with null type info. Any other
                // body gets type info built from the Reservation class. That type info is always
                // Reservation's, whatever the runtime class of body.
                if ((body as Any) is OutgoingContent) {
                    builder.d = body
                    builder.b(null)
                } else {
                    builder.d = body
                    val reflectedType = Reservation::class.java
                    val reference = Reflection.b(reflectedType)
                    builder.b(V5.a_2(TypesJVMKt.e(reference), Reflection.a(reflectedType), reference))
                }
                // Configuration runs after the method, URL and body are in place. Each case that
                // sends a body uses its own RequestConfigurer number: 21 here, and 20, 23 and 25
                // in cases 8, 9 and 11.
                ComposeUtils.configure(builder, RequestConfigurer(21))
            }
            8 -> {
                val request = first as InviteReservationGuestRequest
                val service = second as ReservationService
                val reservationId = third as String
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                // The body handling is the same as in case 7, but this is a POST with an
                // InviteReservationGuestRequest, and its type info is built from that class.
                builder.b = HttpMethod.parse("POST")
                ReservationUrlBuilder(service, reservationId, 2).invoke(builder.a, builder.a)
                val body = request
                if ((body as Any) is OutgoingContent) {
                    builder.d = body
                    builder.b(null)
                } else {
                    builder.d = body
                    val reflectedType = InviteReservationGuestRequest::class.java
                    val reference = Reflection.b(reflectedType)
                    builder.b(V5.a_2(TypesJVMKt.e(reference), Reflection.a(reflectedType), reference))
                }
                ComposeUtils.configure(builder, RequestConfigurer(20))
            }
            9 -> {
                // RestaurantBody is an import alias for CreateDraftReservationRequest. In this
                // case third is a restaurant id, and it goes to the same ReservationUrlBuilder
                // that cases 7 and 8 give a reservation id.
                val restaurantBody = first as RestaurantBody
                val service = second as ReservationService
                val restaurantId = third as String
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                builder.b = HttpMethod.parse("POST")
                ReservationUrlBuilder(service, restaurantId, 5).invoke(builder.a, builder.a)
                val body = restaurantBody
                if ((body as Any) is OutgoingContent) {
                    builder.d = body
                    builder.b(null)
                } else {
                    builder.d = body
                    val reflectedType = RestaurantBody::class.java
                    val reference = Reflection.b(reflectedType)
                    builder.b(V5.a_2(TypesJVMKt.e(reference), Reflection.a(reflectedType), reference))
                }
                ComposeUtils.configure(builder, RequestConfigurer(23))
            }
            10 -> {
                // This is a GET with no body and no configurer; the query and the optional after
                // value go only into the URL lambda.
                val userService = first as UserService
                val query = second as String
                val after = third as String?
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                builder.b = HttpMethod.parse("GET")
                // after may be null and is passed on unchanged.
                UrlBuilderLambda(userService, query, after, builder, 3).invoke(builder.a, builder.a)
            }
            11 -> {
                // This is a POST of an employee invite whose URL comes from EmployeeUrlFunction
                // for the restaurant id.
                val invite = first as InviteEmployeeRequest
                val repository = second as RestaurantEmployeeRepository
                val restaurantId = third as String
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                builder.b = HttpMethod.parse("POST")
                EmployeeUrlFunction(repository, restaurantId, 1).invoke(builder.a, builder.a)
                val body = invite
                if ((body as Any) is OutgoingContent) {
                    builder.d = body
                    builder.b(null)
                } else {
                    builder.d = body
                    val reflectedType = InviteEmployeeRequest::class.java
                    val reference = Reflection.b(reflectedType)
                    builder.b(V5.a_2(TypesJVMKt.e(reference), Reflection.a(reflectedType), reference))
                }
                ComposeUtils.configure(builder, RequestConfigurer(25))
            }
            else -> {
                // Every caseId outside 0 to 11, negatives included, lands here and builds a GET
                // for one employee of a restaurant. UrlPathLambda is an alias of the catalog
                // UrlBuilderLambda.
                val repository = first as RestaurantEmployeeRepository
                val restaurantId = second as String
                val employeeId = third as String
                val builder = p0 as HttpRequestBuilder
                val it = B5.t_2.b
                builder.b = HttpMethod.parse("GET")
                UrlPathLambda(repository, restaurantId, employeeId, 2).invoke(builder.a, builder.a)
            }
        }
        return Unit
    }
}
