package app.restaurant.catalog

import users.IncompleteSelfUser
import app.booking.ui.ActionLambda
import app.network.SubscriptionEntry
import com.google.android.gms.common.internal.E_2
import io.ktor.util.reflect.typeInfo

/**
 * Each call passes a reified type and a request block to service.s. The trailing !! turns a null
 * result into a NullPointerException, so these methods never return null.
 */
internal class RestaurantRepository(val apiClient: SubscriptionEntry) : ButtonLambdas {
    val service = E_2(apiClient)

    suspend fun fetchAvailability(model: FieldError): ServiceStatus {
        return service.s<ServiceStatus>(typeInfo<ServiceStatus>(), ActionLambda(14, model, this))!!
    }

    suspend fun fetchRestaurantList(): IncompleteSelfUser =
        service.s<IncompleteSelfUser>(typeInfo<IncompleteSelfUser>(), RestaurantRequestBlock(this, 0))!!

    suspend fun fetchSession(): MapState =
        service.s<MapState>(typeInfo<MapState>(), RestaurantRequestBlock(this, 2))!!

    suspend fun fetchAvailabilityFor(model: MapState): MapState {
        return service.s<MapState>(typeInfo<MapState>(), ActionLambda(13, model, this))!!
    }

    suspend fun awaitUnit(): Unit {
        // Even the Unit result goes through !!, so a null result throws instead of returning
        // quietly.
        return service.s<Unit>(typeInfo<Unit>(), RestaurantRequestBlock(this, 1))!!
    }
}
