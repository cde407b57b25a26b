package app.employee

import app.init.LambdaDispatcher
import app.model.common.SubscriptionEntry
import app.model.restaurants.Restaurant
import io.ktor.util.reflect.typeInfo

class UserListSource(val context: SubscriptionEntry) {
    val client = com.google.android.gms.common.internal.E_2(context)

    /**
     * Decodes the response as a list of Restaurant, not users. A null result throws through !!.
     */
    suspend fun fetchUsers(): List<Restaurant> {
        return client.s<List<Restaurant>>(
            typeInfo<List<Restaurant>>(),
            LambdaDispatcher(
                this,
                19
            )
        )!!
    }
}
