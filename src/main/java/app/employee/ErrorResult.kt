package app.employee

/**
 * The workplace employees API.
 */
interface ErrorResult {
    /** The summary of employee [userId]'s reservations at restaurant [restaurantId]. */
    suspend fun fetchUserProfile(restaurantId: String, userId: String): EmployeeSummary

    suspend fun fetchEmployeesWithUser(restaurantId: String): List<RestaurantEmployeeWithUser>

    /** Invites the user in [employeeId] to work at restaurant [restaurantId]. */
    suspend fun fetchEmployee(restaurantId: String, employeeId: InviteEmployeeRequest): RestaurantEmployee
}

typealias AccountEntry = ErrorResult
