package app.employee

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

/*
 * URL block for the employee endpoints; mode 0 lists the employees, any other mode invites one.
 */
class EmployeeUrlFunction(
    private val repository: RestaurantEmployeeRepository,
    private val restaurantId: String,
    private val mode: Int,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        when (mode) {
            // baseUrl is joined with no separator, so it must end in "/". The restaurantId is
            // encoded so that "r/1" becomes "r%2F1" and stays one path segment.
            0 -> p1.takeFrom("${repository.context.baseUrl}admin/restaurant/${restaurantId.encodeURLParameter()}/employees")
            else -> p1.takeFrom("${repository.context.baseUrl}admin/restaurant/${restaurantId.encodeURLParameter()}/employees/invite")
        }
    }
}
