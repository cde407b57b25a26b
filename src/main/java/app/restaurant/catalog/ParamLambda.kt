package app.restaurant.catalog

import app.reservation.ReservationService

public final class ParamLambda(
    private val owner: Any,
    private val query: String,
    private val location: String?,
    private val cuisine: String?,
    private val request: x5.d_2,
    private val kind: Int,
) : Function2<B5.C_2, B5.C_2, Unit> {

    override fun invoke(url: B5.C_2, it: B5.C_2): Unit {
        when(this.kind) {
            0 -> {
                val owner = this.owner as CatalogRepository
                B5.D_2.b(url, owner.context.baseUrl + "restaurants/catalog")
                b4.b_2.b1(this.request, "query", this.query)
                // query is always sent; location and cuisine are omitted when null.
                if (this.location != null) {
                    b4.b_2.b1(this.request, "location", this.location)
                }
                if (this.cuisine != null) {
                    b4.b_2.b1(this.request, "cuisine", this.cuisine)
                }
            }
            else -> {
                val owner = this.owner as ReservationService
                // query fills the reservations path segment, and location is sent as userId
                // without a null check.
                B5.D_2.b(url, owner.request.baseUrl + "reservations/" + B5.a_2.g(this.query, false) + "/members")
                b4.b_2.b1(this.request, "userId", this.location)
                if (this.cuisine != null) {
                    b4.b_2.b1(this.request, "memberName", this.cuisine)
                }
            }
        }
    }
}
