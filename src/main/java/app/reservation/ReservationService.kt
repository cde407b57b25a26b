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
    val client = KtorfitConverterHelper(request)

    /**
     * The !! after each request turns a null result into a NullPointerException, so callers never
     * receive null.
     */
    override suspend fun createReservation(
        document: String,
        token: String,
        request: UpdateReservationStateRequest
    ) = client.suspendRequest<Reservation>(TypeData.create("", typeInfo<Reservation>())) {
        // document is the restaurant and token the reservation.
        method = HttpMethod.Put
        url(ReservationMealUrlBuilder(this@ReservationService, document, token, 0))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun updateReservation(
        document: String,
        request: CreateDraftReservationRequest
    ) = client.suspendRequest<CreateDraftReservationResponse>(TypeData.create("", typeInfo<CreateDraftReservationResponse>())) {
        // document is the restaurant.
        method = HttpMethod.Post
        url(ReservationUrlBuilder(this@ReservationService, document, 5))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun getReservation(
        document: String
    ) = client.suspendRequest<ReservationWithInviteStatus>(TypeData.create("", typeInfo<ReservationWithInviteStatus>()), ReservationGetRequest(this, document, 0))!!

    override suspend fun listItems(
        document: String
    ) = client.suspendRequest<List<ReservationGuestWithOwner>>(
        TypeData.create("", typeInfo<List<ReservationGuestWithOwner>>()),
        ReservationGetRequest(this, document, 2)
    )!!

    override suspend fun getSubtotal(
        document: String
    ) = client.suspendRequest<GetReservationSubtotalResponse>(
        TypeData.create("", typeInfo<GetReservationSubtotalResponse>()),
        ReservationGetRequest(this, document, 1)
    )!!

    override suspend fun listSubtotals(
        userId: Int,
        filter: ListReservationsFilterType?,
        status: ListReservationsInviteStatus?
    ) = client.suspendRequest<List<ReservationWithInviteStatus>>(
        TypeData.create("", typeInfo<List<ReservationWithInviteStatus>>()),
        // userId is the offset of the page; a null filter or status leaves that query key out.
        ReservationListRequest(this, userId, filter, status)
    )!!

    override suspend fun listOrders(
        document: String,
        status: GetReservationMealSelectionsFilter
    ): List<ReservationOrderMealSelections> {
        // Both values are turned into their string form before the request is built
        val documentValue = client.convertParameterType(document, document::class, String::class) as String?
        val statusValue = client.convertParameterType(status, status::class, String::class) as String?
        return client.suspendRequest<List<ReservationOrderMealSelections>>(TypeData.create("", typeInfo<List<ReservationOrderMealSelections>>())) {
            method = HttpMethod.Get
            url(QueryUrlLambda(this@ReservationService, documentValue, statusValue, this, 2))
        }!!
    }

    override suspend fun sendCommand(
        document: String,
        request: InviteReservationGuestRequest?
    ) = client.suspendRequest<ReservationGuestWithOwner>(
        TypeData.create("", typeInfo<ReservationGuestWithOwner>())
    ) {
        method = HttpMethod.Post
        url(ReservationUrlBuilder(this@ReservationService, document, 2))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun fetchGuestSubtotal(
        document: String,
        latitude: String,
        longitude: String
    ) = client.suspendRequest<Unit>(
        TypeData.create("", typeInfo<Unit>()),
        // Deletes meal longitude of order latitude. The Unit response means no body is read.
        ReservationMealDeleteRequest(this, document, latitude, longitude, 0)
    )!!

    override suspend fun fetchUserProfile(
        document: String,
        token: String,
        fcmToken: String,
        request: AddReservationMealRequest
    ) = client.suspendRequest<ReservationMealWithCustomizations>(TypeData.create("", typeInfo<ReservationMealWithCustomizations>())) {
        // Replaces meal fcmToken of order token, and the request goes in the body.
        method = HttpMethod.Put
        url(ReservationMealDeleteUrlBuilder(this@ReservationService, document, token, fcmToken, 0))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun saveGuest(
        document: String,
        guestId: String,
        request: AddReservationMealRequest
    ) = client.suspendRequest<ReservationMealWithCustomizations>(TypeData.create("", typeInfo<ReservationMealWithCustomizations>())) {
        // Adds a meal to order guestId.
        method = HttpMethod.Post
        url(ReservationMealUrlBuilder(this@ReservationService, document, guestId, 1))
        setBody(request)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!

    override suspend fun removeGuest(
        document: String,
        guestId: String,
        value: String?
    ) = client.suspendRequest<Unit>(
        TypeData.create("", typeInfo<Unit>()),
        // Removes the member with user id guestId or, for a guest without an account, name value.
        ReservationMealDeleteRequest(this, document, guestId, value, 1)
    )!!

    override suspend fun getItem(
        document: String,
        invitation: Reservation
    ) = client.suspendRequest<Reservation>(TypeData.create("", typeInfo<Reservation>())) {
        method = HttpMethod.Put
        url(ReservationUrlBuilder(this@ReservationService, document, 3))
        setBody(invitation)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
    }!!
}

private fun TypeData.Companion.create(qualifiedTypename: String, typeInfo: TypeInfo) = createTypeData(qualifiedTypename, typeInfo)
