package app.restaurant.catalog

import app.employee.RestaurantEmployeeRepository
import app.model.UserService

public final class UrlBuilderLambda(
    private val owner: Any,
    private val arg: String,
    private val arg2: Any,
    private val kind: Int,
) : Function2<B5.C_2, B5.C_2, Unit> {

    override fun invoke(url: B5.C_2, it: B5.C_2): Unit {
        // kind decides the owner type and what arg2 holds; a mismatched pair fails the cast.
        when(this.kind) {
            0 -> {
                val owner = this.owner as CatalogRepository
                val arg2 = this.arg2 as String
                // Segments go through B5.a_2.g before joining, so baseUrl must end with a slash.
                B5.D_2.b(url, owner.context.baseUrl + "restaurant/" + B5.a_2.g(this.arg, false) + "/meals/" + B5.a_2.g(arg2, false))
            }
            1 -> {
                val owner = this.owner as UserService
                val arg2 = this.arg2 as x5.d_2
                B5.D_2.b(url, owner.client.baseUrl + "locations/geocode")
                // Kind 1 puts arg into the coordinates parameter of the request in arg2, not the
                // path.
                b4.b_2.b1(arg2, "coordinates", this.arg)
            }
            else -> {
                val owner = this.owner as RestaurantEmployeeRepository
                val arg2 = this.arg2 as String
                B5.D_2.b(url, owner.context.baseUrl + "admin/restaurant/" + B5.a_2.g(this.arg, false) + "/employee/" + B5.a_2.g(arg2, false) + "/summary")
            }
        }
    }
}
