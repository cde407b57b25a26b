/*
 * Implements ReservationApi on top of Ktorfit: each call becomes an HTTP request through
 * KtorfitConverterHelper, and the response is decoded into the declared type. Calls that send a
 * body set the method, a URL from a builder object and a JSON Content-Type inside a configuration
 * lambda. The other calls pass a prebuilt request object instead. Every call ends in !!, so a null
 * result from the helper becomes a NullPointerException rather than a nullable return.
 */
package app.reservation

import app.employee.Reservation
import app.restaurant.catalog.QueryUrlLambda
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationGuestWithOwner
import reservations.ReservationWithInviteStatus
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * Every request starts from request.baseUrl, so the paths below are appended after any path the
 * base URL already has.
 */
class ReservationService(val request: Ktorfit) : ReservationApi {
    /**
     * Shared by every method; it performs the request and the response conversion described by
     * each TypeData.
     */
    val client = KtorfitConverterHelper(request)

    override suspend fun updateReservationState(
        restaurantId: String,
        reservationId: String,
        request: UpdateReservationStateRequest
    ) = client.suspendRequest<Reservation>(TypeData.create("", typeInfo<Reservation>())) {
        method = HttpMethod.Put
        // Receives restaurantId and reservationId here, while addMeal gives the same builder
        // reservationId and orderId.
        url(ReservationMealUrlBuilder(this@ReservationService, restaurantId, reservationId, 0))
        // Inside this lambda, request is the method parameter, which shadows the Ktorfit property,
        // so the body is the UpdateReservationStateRequest.
        setBody(request)
        // Marks the body as JSON; every call here that sets a body adds this same header.
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun createDraftReservation(
        restaurantId: String,
        request: CreateDraftReservationRequest
    ) = client.suspendRequest<CreateDraftReservationResponse>(TypeData.create("", typeInfo<CreateDraftReservationResponse>())) {
        method = HttpMethod.Post
        url(ReservationUrlBuilder(this@ReservationService, restaurantId, 5))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun getReservation(
        reservationId: String
    ) = client.suspendRequest<ReservationWithInviteStatus>(TypeData.create("", typeInfo<ReservationWithInviteStatus>()), ReservationGetRequest(this, reservationId, 0))!!

    override suspend fun listMembers(
        reservationId: String
    ) = client.suspendRequest<List<ReservationGuestWithOwner>>(
        TypeData.create("", typeInfo<List<ReservationGuestWithOwner>>()),
        ReservationGetRequest(this, reservationId, 2)
    )!!

    override suspend fun getSubtotal(
        reservationId: String
    ) = client.suspendRequest<GetReservationSubtotalResponse>(
        TypeData.create("", typeInfo<GetReservationSubtotalResponse>()),
        ReservationGetRequest(this, reservationId, 1)
    )!!

    override suspend fun listReservations(
        offset: Int,
        type: ListReservationsFilterType?,
        accepted: ListReservationsInviteStatus?
    ) = client.suspendRequest<List<ReservationWithInviteStatus>>(
        TypeData.create("", typeInfo<List<ReservationWithInviteStatus>>()),
        // A null type or accepted leaves that query key out.
        ReservationListRequest(this, offset, type, accepted)
    )!!

    override suspend fun listOrders(
        reservationId: String,
        status: GetReservationMealSelectionsFilter
    ): List<ReservationOrderMealSelections> {
        // Both values are turned into their string form before the request is built
        val reservationIdValue = client.convertParameterType(reservationId, reservationId::class, String::class) as String?
        val statusValue = client.convertParameterType(status, status::class, String::class) as String?
        return client.suspendRequest<List<ReservationOrderMealSelections>>(TypeData.create("", typeInfo<List<ReservationOrderMealSelections>>())) {
            method = HttpMethod.Get
            // Unlike the other URL builders, QueryUrlLambda also receives the request builder, and
            // either converted value may be null because of the String? cast.
            url(QueryUrlLambda(this@ReservationService, reservationIdValue, statusValue, this, 2))
        }!!
    }

    override suspend fun inviteMember(
        reservationId: String,
        request: InviteReservationGuestRequest?
    ) = client.suspendRequest<ReservationGuestWithOwner>(
        TypeData.create("", typeInfo<ReservationGuestWithOwner>())
    ) {
        method = HttpMethod.Post
        url(ReservationUrlBuilder(this@ReservationService, reservationId, 2))
        // request is nullable, and setBody is called with it as given, null included.
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun deleteMeal(
        reservationId: String,
        orderId: String,
        mealId: String
    ) = client.suspendRequest<Unit>(
        TypeData.create("", typeInfo<Unit>()),
        // The Unit response means no body is read.
        ReservationMealDeleteRequest(this, reservationId, orderId, mealId, 0)
    )!!

    override suspend fun updateMeal(
        reservationId: String,
        orderId: String,
        mealId: String,
        request: AddReservationMealRequest
    ) = client.suspendRequest<ReservationMealWithCustomizations>(TypeData.create("", typeInfo<ReservationMealWithCustomizations>())) {
        // The request goes in the body.
        method = HttpMethod.Put
        // Takes the same three ids as deleteMeal's request, but the PUT carries a body and returns
        // the updated meal.
        url(ReservationMealDeleteUrlBuilder(this@ReservationService, reservationId, orderId, mealId, 0))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun addMeal(
        reservationId: String,
        orderId: String,
        request: AddReservationMealRequest
    ) = client.suspendRequest<ReservationMealWithCustomizations>(TypeData.create("", typeInfo<ReservationMealWithCustomizations>())) {
        method = HttpMethod.Post
        // The same URL builder as updateReservationState, here with reservationId and orderId.
        url(ReservationMealUrlBuilder(this@ReservationService, reservationId, orderId, 1))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun removeMember(
        reservationId: String,
        userId: String,
        memberName: String?
    ) = client.suspendRequest<Unit>(
        TypeData.create("", typeInfo<Unit>()),
        // Removes the member with user id userId or, for a guest without an account, name memberName.
        ReservationMealDeleteRequest(this, reservationId, userId, memberName, 1)
    )!!

    override suspend fun updateReservation(
        reservationId: String,
        reservation: Reservation
    ) = client.suspendRequest<Reservation>(TypeData.create("", typeInfo<Reservation>())) {
        method = HttpMethod.Put
        // The whole Reservation is sent as the body, and the decoded Reservation from the response
        // is returned.
        url(ReservationUrlBuilder(this@ReservationService, reservationId, 3))
        setBody(reservation)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!
}

/**
 * Forwards to createTypeData; every call above passes an empty qualifiedTypename together with a
 * reified typeInfo.
 */
private fun TypeData.Companion.create(qualifiedTypename: String, typeInfo: TypeInfo) = createTypeData(qualifiedTypename, typeInfo)
