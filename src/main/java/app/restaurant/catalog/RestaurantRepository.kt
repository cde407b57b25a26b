/*
 * Implements ButtonLambdas over service, which is built from the given Ktorfit client. Each method
 * makes one call to service.s, passing the typeInfo of its result type and a request block. The
 * two POST methods build that block inline and send their model as a JSON body, while the others
 * pass a RestaurantRequestBlock carrying a number. Every result is force-unwrapped, so a null
 * result throws NullPointerException instead of reaching the caller.
 */
package app.restaurant.catalog

import users.IncompleteSelfUser
import de.jensklingenberg.ktorfit.Ktorfit
import com.google.android.gms.common.internal.E_2
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

internal class RestaurantRepository(val apiClient: Ktorfit) : ButtonLambdas {
    val service = E_2(apiClient)

    override suspend fun fetchAvailability(model: AvailabilityQuery): ServiceStatus {
        return service.s<ServiceStatus>(typeInfo<ServiceStatus>()) {
            method = HttpMethod.Post
            url(RestaurantUrlLambda(this@RestaurantRepository, 3))
            setBody(model)
            // The header declares the body set just above as JSON.
            headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        }!!
    }

    override suspend fun fetchSelfUser(): IncompleteSelfUser =
        service.s<IncompleteSelfUser>(typeInfo<IncompleteSelfUser>(), RestaurantRequestBlock(this, 0))!!

    override suspend fun fetchSession(): MapState =
        service.s<MapState>(typeInfo<MapState>(), RestaurantRequestBlock(this, 2))!!

    override suspend fun fetchAvailabilityFor(model: MapState): MapState {
        return service.s<MapState>(typeInfo<MapState>()) {
            method = HttpMethod.Post
            url(RestaurantUrlLambda(this@RestaurantRepository, 0))
            setBody(model)
            headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        }!!
    }

    override suspend fun awaitUnit(): Unit {
        return service.s<Unit>(typeInfo<Unit>(), RestaurantRequestBlock(this, 1))!!
    }

    override suspend fun deleteAccount(): Unit =
        service.s<Unit>(typeInfo<Unit>(), RestaurantRequestBlock(this, 3))!!
}
