/*
 * Implements RestaurantEmployeeApi by building each request in a lambda that sets the HTTP method
 * and URL, then passing that lambda with the expected response type to client.s. Listing and
 * inviting take their URLs from EmployeeUrlFunction in modes 0 and 1, and the summary uses
 * UrlBuilderLambda in mode 2. Each result is asserted non-null, so a null result throws
 * NullPointerException instead of being returned.
 */
package app.employee

import app.restaurant.catalog.UrlBuilderLambda
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class RestaurantEmployeeRepository(val context: Ktorfit) : RestaurantEmployeeApi {
    val client = com.google.android.gms.common.internal.E_2(context)

    /*
     * Fetch employee data by userId
     */
    override suspend fun fetchEmployeeSummary(restaurantId: String, userId: String): EmployeeSummary {
        return client.s<EmployeeSummary>(
            typeInfo<EmployeeSummary>()
        ) {
            method = HttpMethod.Get
            url(UrlBuilderLambda(this@RestaurantEmployeeRepository, restaurantId, userId, 2))
        }!!
    }

    /*
     * Fetch all employees of the restaurant, with their users
     */
    override suspend fun fetchEmployeesWithUser(restaurantId: String): List<RestaurantEmployeeWithUser> {
        return client.s<List<RestaurantEmployeeWithUser>>(
            typeInfo<List<RestaurantEmployeeWithUser>>()
        ) {
            method = HttpMethod.Get
            // Mode 0 yields the restaurant's /employees path, with the restaurant id URL-encoded.
            url(EmployeeUrlFunction(this@RestaurantEmployeeRepository, restaurantId, 0))
        }!!
    }

    /*
     * Invite a user to work at the restaurant
     */
    override suspend fun inviteEmployee(restaurantId: String, request: InviteEmployeeRequest): RestaurantEmployee {
        return client.s<RestaurantEmployee>(
            typeInfo<RestaurantEmployee>()
        ) {
            method = HttpMethod.Post
            // Any non-zero mode selects the /employees/invite path of the same restaurant.
            url(EmployeeUrlFunction(this@RestaurantEmployeeRepository, restaurantId, 1))
            setBody(request)
            // Marks the request body as JSON through the Content-Type header.
            headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        }!!
    }
}
