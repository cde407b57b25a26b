/*
 * Starts the real LetsEatApplication under Robolectric and points the API at a running backend
 * through a system property. It then resolves every primary type registered in the global Koin
 * instance registry. Types whose definitions need parameters get them from a map keyed by class,
 * and all others resolve with none. Each result must be an instance of the requested type.
 */
package run.letseat.app.android

import app.employee.Reservation
import app.employee.ReservationId
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.order.MealsViewModel
import app.order.OrderViewModel
import app.sync2.ConfigViewModel
import app.sync2.MapUseCase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reservations.ReservationOrderId
import restaurant.RestaurantState
import theme.ThemeEntry
import app.serialization.internal.LambdaDispatcher as Params

/** Every definition the Application's Koin holds resolves, with the parameters its consumers pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LetsEatApplication::class)
class KoinModulesTest : ApiTest() {
    @OptIn(KoinInternalApi::class)
    @Test fun everyDefinitionResolves() {
        // Set before any definition is resolved, so those that read this property reach the
        // backend that ApiTest started.
        System.setProperty("foodapp.api.url", server.url)
        val koin = GlobalContext.get()
        val params: Map<Any, ParametersHolder> = mapOf(
            ConfigViewModel::class to parametersOf(Reservation.sample),
            MapUseCase::class to Params(13, "r1", Reservation.sample).invoke() as ParametersHolder,
            OrderViewModel::class to Params(15, "o1", "res1").invoke() as ParametersHolder,
            ThemeEntry::class to Params(17, "r1", Restaurant.sample).invoke() as ParametersHolder,
            MealsViewModel::class to parametersOf(ReservationOrderId("o1"), ReservationId("res1"), RestaurantId("r1")),
            RestaurantState::class to parametersOf(RestaurantId("r1")),
        )
        // A type can be registered under several keys, for example with different qualifiers;
        // distinct resolves each type once.
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }.distinct()
        // Requires more than 30 types, so an empty or partly loaded registry cannot let the loop
        // pass with nothing to check.
        assertTrue(types.size > 30)
        for (type in types) {
            // Koin takes a parameters factory, so the stored holder is wrapped in a lambda that
            // returns it. Types missing from the map pass null and resolve without parameters.
            val instance: Any = koin.get(type, null, params[type]?.let { p -> { p } })
            assertTrue("$type gave $instance", type.isInstance(instance))
        }
        System.clearProperty("foodapp.api.url")
    }
}
