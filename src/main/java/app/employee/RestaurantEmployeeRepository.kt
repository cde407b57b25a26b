package app.employee

import app.model.common.SubscriptionEntry
import app.qr.ButtonLambdas
import app.qr.IndexedButtonLambdas
import io.ktor.util.reflect.typeInfo

/**
 * Each fetch ends in !!, so a null result from the client throws NullPointerException. Callers get
 * either a value or an exception, never null.
 */
class RestaurantEmployeeRepository(val context: SubscriptionEntry) : ErrorResult {
    val client = com.google.android.gms.common.internal.E_2(context)

    /*
     * Fetch employee data by userId
     */
    suspend fun fetchUserProfile(restaurantId: String, userId: String): UserProfile {
        return client.s<UserProfile>(
            typeInfo<UserProfile>(),
            ButtonLambdas(
                this,
                restaurantId,
                userId,
                12
            )
        )!!
    }

    /*
     * Fetch all employees of the restaurant, with their users
     */
    suspend fun fetchEmployeesWithUser(restaurantId: String): List<RestaurantEmployeeWithUser> {
        return client.s<List<RestaurantEmployeeWithUser>>(
            typeInfo<List<RestaurantEmployeeWithUser>>(),
            IndexedButtonLambdas(
                19,
                this,
                restaurantId
            )
        )!!
    }

    /**
     * Unlike fetchUserProfile, this passes employeeId to ButtonLambdas before this. Keep this
     * argument order when editing.
     */
    suspend fun fetchEmployee(restaurantId: String, employeeId: RestaurantCoordinates): RestaurantEmployee {
        return client.s<RestaurantEmployee>(
            typeInfo<RestaurantEmployee>(),
            ButtonLambdas(
                employeeId,
                this,
                restaurantId,
                11
            )
        )!!
    }
}
