package app.reservation

import app.employee.Reservation
import app.client.SubscriptionEntry
import app.invite.ReservationInvite
import app.net.model.TypeData
import reservations.ReservationGuestWithOwner
import app.order.ReservationSummary
import com.google.android.gms.common.internal.ReservationClient
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.appendPathSegments
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Every request starts from entry.baseUrl, so the segments below are appended after any path the
 * base URL already has.
 */
internal class ReservationService(val entry: SubscriptionEntry) : ReservationApi {
    val client = ReservationClient(entry)

    /**
     * The !! after each request turns a null result into a NullPointerException, so callers never
     * receive null.
     */
    override suspend fun createReservation(
        document: String,
        token: String,
        request: ReservationRequest
    ) = client.suspendRequest<Reservation>(TypeData.create("", typeInfo<Reservation>())) {
        // Segment order is document, then token, and each value is one path segment.
        url { takeFrom(entry.baseUrl).appendPathSegments(document, token) }
        setBody(request)
    }!!

    override suspend fun updateReservation(
        document: String,
        request: ReservationUpdate
    ) = client.suspendRequest<ReservationDetails>(TypeData.create("", typeInfo<ReservationDetails>())) {
        url { takeFrom(entry.baseUrl).appendPathSegments(document) }
        setBody(request)
    }!!

    override suspend fun getReservation(
        document: String
    ) = client.suspendRequest<ReservationInfo>(TypeData.create("", typeInfo<ReservationInfo>())) {
        url { takeFrom(entry.baseUrl).appendPathSegments(document) }
    }!!

    override suspend fun listItems(
        document: String
    ) = client.suspendRequest<List<ReservationGuestWithOwner>>(
        TypeData.create("", typeInfo<List<ReservationGuestWithOwner>>())
    ) {
        url { takeFrom(entry.baseUrl).appendPathSegments(document) }
    }!!

    override suspend fun listSubtotals(
        userId: Int,
        filter: ReservationsFilterType?,
        status: ReservationsInviteStatus?
    ) = client.suspendRequest<List<ReservationSummary>>(
        TypeData.create("", typeInfo<List<ReservationSummary>>())
    ) {
        // The id becomes its decimal text as one path segment. For example, 42 gives ".../42".
        url { takeFrom(entry.baseUrl).appendPathSegments(userId.toString()) }
        // Ktor's parameter() adds nothing for a null value, so a null filter or status leaves that
        // query key out entirely.
        parameter("filter", filter)
        parameter("status", status)
    }!!

    override suspend fun listOrders(
        document: String,
        status: RestaurantCoordinates
    ): List<OrderEntry> {
        // Both values are turned into their string form before the request is built
        val documentValue = client.convertParameterType(document, document::class, String::class) as String?
        val statusValue = client.convertParameterType(status, status::class, String::class) as String?
        return client.suspendRequest<List<OrderEntry>>(TypeData.create("", typeInfo<List<OrderEntry>>())) {
            // listOfNotNull drops a value that converted to null, so the path gets one segment
            // fewer instead of an empty segment.
            url { takeFrom(entry.baseUrl).appendPathSegments(listOfNotNull(documentValue, statusValue)) }
        }!!
    }

    override suspend fun sendCommand(
        document: String,
        request: ActionResult?
    ) = client.suspendRequest<ReservationGuestWithOwner>(
        TypeData.create("", typeInfo<ReservationGuestWithOwner>())
    ) {
        url { takeFrom(entry.baseUrl).appendPathSegments(document) }
        setBody(request)
    }!!

    override suspend fun fetchGuestSubtotal(
        document: String,
        latitude: String,
        longitude: String
    ) = client.suspendRequest<Unit>(TypeData.create("", typeInfo<Unit>())) {
        // Latitude and longitude are sent as path text in that order. The Unit response means no
        // body is read.
        url { takeFrom(entry.baseUrl).appendPathSegments(document, latitude, longitude) }
    }!!

    override suspend fun fetchUserProfile(
        document: String,
        token: String,
        fcmToken: String,
        request: ReservationRequest
    ) = client.suspendRequest<Reservation>(TypeData.create("", typeInfo<Reservation>())) {
        // The three values become path segments in this order, and the request goes in the body.
        url { takeFrom(entry.baseUrl).appendPathSegments(document, token, fcmToken) }
        setBody(request)
    }!!

    override suspend fun saveGuest(
        document: String,
        guestId: String,
        request: InviteReservationGuestRequest
    ) = client.suspendRequest<ReservationInvite>(TypeData.create("", typeInfo<ReservationInvite>())) {
        url { takeFrom(entry.baseUrl).appendPathSegments(document, guestId) }
        setBody(request)
    }!!

    override suspend fun removeGuest(
        document: String,
        guestId: String,
        value: String
    ) = client.suspendRequest<Unit>(TypeData.create("", typeInfo<Unit>())) {
        // guestId comes before value in the path.
        url { takeFrom(entry.baseUrl).appendPathSegments(document, guestId, value) }
    }!!

    override suspend fun getItem(
        document: String,
        invitation: ReservationInvite
    ) = client.suspendRequest<ReservationInvite>(TypeData.create("", typeInfo<ReservationInvite>())) {
        url { takeFrom(entry.baseUrl).appendPathSegments(document) }
        setBody(invitation)
    }!!
}
