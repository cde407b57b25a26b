/*
 * Fetches a list of Restaurant objects with a GET request whose URL comes from UrlBuilderLambda2
 * in mode 2; the response is asserted non-null, so a null result throws.
 */
package app.employee

import app.model.restaurants.Restaurant
import app.restaurant.catalog.UrlBuilderLambda2
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class UserListSource(val context: Ktorfit) {
    val client = com.google.android.gms.common.internal.E_2(context)

    suspend fun fetchUsers(): List<Restaurant> {
        return client.s<List<Restaurant>>(
            typeInfo<List<Restaurant>>()
        ) {
            method = HttpMethod.Get
            url(UrlBuilderLambda2(this@UserListSource, 2))
        }!!
    }
}
