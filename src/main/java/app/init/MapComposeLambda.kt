/*
 * A single two-argument function object that serves as a factory for several dependency-injection
 * definitions, choosing what to build by the integer index fixed at construction. Each call casts
 * its first argument to a FactoryScope and its second to DefinitionParameters. It then takes any
 * required ids or Reservation from the parameters, resolves shared services such as MapRepository,
 * AuthRepository, MapScheduler or ContentEntry from the scope, and returns a new instance. Indices
 * 23 to 28 select specific products, and every other index falls through to a LocationUseCase. A
 * missing parameter throws InstanceNotFoundException before any scope lookup runs.
 */
package app.init

import app.auth.AuthRepository
import app.di.FactoryScope
import app.di.InstanceNotFoundException
import app.di.TypeNameFormatter
import app.employee.Reservation
import app.employee.ReservationId
import app.geocode.LocationFetcher
import app.image.ImageEntry
import app.location.LocationUseCase
import app.model.ContentEntry
import app.model.restaurants.RestaurantId
import app.order.MealsViewModel
import app.order.OrderViewModel
import app.reservation.MapRepository
import app.restaurant.catalog.MapScheduler
import app.sync2.ConfigViewModel
import app.sync2.MapUseCase
import definition.parameters.DefinitionParameters
import reservations.ReservationOrderId

/**
 * The index never changes after construction, so one instance always builds the same kind of
 * object; an unlisted index such as 0 or 29 still yields a LocationUseCase instead of failing.
 */
class MapComposeLambda(
    @JvmField val index: Int
) : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Each branch casts both arguments first, so arguments of other types throw ClassCastException
    // even in branches that never use params.
    when (index) {
      23 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        // The object needs no dependencies, so the cast scope and params go unused.
        return LocationFetcher()
      }
      24 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        // find yields null when no Reservation was supplied, and the elvis operator then throws
        // with the formatted type name in the message.
        val reservation: Reservation = params.find(Reservation::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(Reservation::class) + "'",
              9
            )
        // Services come from the scope rather than from params, so callers need to supply only the
        // reservation.
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        val authRepository: AuthRepository = scope.resolve(null, AuthRepository::class, null)
        return ConfigViewModel(reservation, repository, authRepository)
      }
      25 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        // Each lookup is keyed by class, and the RestaurantId check runs first, so when both
        // values are missing the error names RestaurantId.
        val restaurantId: RestaurantId = params.find(RestaurantId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(RestaurantId::class) + "'",
              9
            )
        val reservation: Reservation = params.find(Reservation::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(Reservation::class) + "'",
              9
            )
        val scheduler: MapScheduler = scope.resolve(null, MapScheduler::class, null)
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        // Only the unwrapped id is passed on, while the Reservation is handed over whole.
        return MapUseCase(restaurantId.id, reservation, scheduler, repository)
      }
      26 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        val authRepository: AuthRepository = scope.resolve(null, AuthRepository::class, null)
        return ImageEntry(repository, authRepository)
      }
      27 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        // Both id wrappers must be present, and they are unwrapped to their id values when the
        // view model is built.
        val reservationOrderId: ReservationOrderId = params.find(ReservationOrderId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(ReservationOrderId::class) + "'",
              9
            )
        val reservationId: ReservationId = params.find(ReservationId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(ReservationId::class) + "'",
              9
            )
        val scheduler: MapScheduler = scope.resolve(null, MapScheduler::class, null)
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        return OrderViewModel(reservationOrderId.id, reservationId.id, scheduler, repository)
      }
      28 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val reservationOrderId: ReservationOrderId = params.find(ReservationOrderId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(ReservationOrderId::class) + "'",
              9
            )
        val reservationId: ReservationId = params.find(ReservationId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(ReservationId::class) + "'",
              9
            )
        // The three checks run in order, so the first absent type decides which exception is
        // thrown.
        val restaurantId: RestaurantId = params.find(RestaurantId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(RestaurantId::class) + "'",
              9
            )
        val scheduler: MapScheduler = scope.resolve(null, MapScheduler::class, null)
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        // The constructor takes the unwrapped ids positionally, so swapping the order of these
        // arguments would silently mix up the ids if they share a type.
        return MealsViewModel(
          reservationOrderId.id,
          reservationId.id,
          restaurantId.id,
          scheduler,
          repository
        )
      }
      else -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        // This is the fallback for every unlisted index; it resolves two services from the scope
        // and reads nothing from params.
        val contentEntry: ContentEntry = scope.resolve(null, ContentEntry::class, null)
        val authRepository: AuthRepository = scope.resolve(null, AuthRepository::class, null)
        return LocationUseCase(contentEntry, authRepository)
      }
    }
  }
}
