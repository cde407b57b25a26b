package app.restaurant.catalog

import app.model.UserService
import app.reservation.ReservationService

public final class QueryUrlLambda(
    private val owner: Any,
    private val restaurantId: String?,
    private val value: Comparable<*>?,
    private val request: x5.d_2,
    private val kind: Int,
) : Function2<B5.C_2, B5.C_2, Unit> {

    override fun invoke(url: B5.C_2, it: B5.C_2): Unit {
        // kind fixes the owner type and the type of value; a mismatch fails the cast.
        when(this.kind) {
            0 -> {
                val owner = this.owner as CatalogRepository
                val value = this.value as I6.e_2
                // restaurantId must be non-null here; value's toString() becomes the date
                // parameter.
                B5.D_2.b(url, owner.context.baseUrl + "restaurant/" + B5.a_2.g(this.restaurantId!!, false) + "/availability")
                b4.b_2.b1(this.request, "date", value.toString())
            }
            1 -> {
                val owner = this.owner as CatalogRepository
                val value = this.value as String?
                B5.D_2.b(url, owner.context.baseUrl + "discover/v2/meals")
                // Each parameter is added only when present, so a null leaves it out of the query.
                if (this.restaurantId != null) {
                    b4.b_2.b1(this.request, "query", this.restaurantId)
                }
                if (value != null) {
                    b4.b_2.b1(this.request, "location", value)
                }
            }
            2 -> {
                val owner = this.owner as ReservationService
                val value = this.value as String
                // Both restaurantId and value must be non-null; value becomes the filter
                // parameter.
                B5.D_2.b(url, owner.request.baseUrl + "reservations/" + B5.a_2.g(this.restaurantId!!, false) + "/orders")
                b4.b_2.b1(this.request, "filter", value)
            }
            else -> {
                val owner = this.owner as UserService
                val value = this.value as String?
                B5.D_2.b(url, owner.client.baseUrl + "user/search")
                // query gets restaurantId without a null check; after is added only when value is
                // present.
                b4.b_2.b1(this.request, "query", this.restaurantId)
                if (value != null) {
                    b4.b_2.b1(this.request, "after", value)
                }
            }
        }
    }
}
