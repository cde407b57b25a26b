package app.employee

/**
 * The workplace employees API.
 */
interface RestaurantEmployeeApi {
    /** The summary of employee [userId]'s reservations at restaurant [restaurantId]. */
    suspend fun fetchEmployeeSummary(restaurantId: String, userId: String): EmployeeSummary

    suspend fun fetchEmployeesWithUser(restaurantId: String): List<RestaurantEmployeeWithUser>

    /** Invites the user in [request] to work at restaurant [restaurantId]. */
    suspend fun inviteEmployee(restaurantId: String, request: InviteEmployeeRequest): RestaurantEmployee
}

typealias AccountEntry = RestaurantEmployeeApi
