package app.init

import android.os.RemoteException
import app.auth.AuthRepository
import app.di.FactoryScope
import app.di.InstanceNotFoundException
import app.di.TypeNameFormatter
import app.config.DependencyDefs
import app.employee.Reservation
import app.employee.ReservationId
import app.geocode.LocationFetcher
import app.geometry.ScreenPoint
import app.image.ImageEntry
import app.location.LocationUseCase
import app.maps.CallbackStub
import app.maps.MapDelegate
import app.maps.MapRuntimeException
import app.maps.ObjectHandle
import app.maps.saver.SaverScope
import app.model.ContentEntry
import app.model.restaurants.RestaurantId
import app.order.CompletionCallback
import app.order.OrderViewModel
import app.reservation.MapRepository
import app.restaurant.catalog.MapScheduler
import app.serialization.builtins.BuiltinSerializers
import app.serialization.internal.TypeArgumentLambda
import app.serialization.internal.TypeCache
import app.serialization.lookup.SerializerLookup
import app.serialization.types.RootDescriptors
import app.sync2.ConfigViewModel
import app.sync2.MapUseCase
import com.google.android.gms.maps.model.LatLng
import definition.parameters.DefinitionParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType
import reservations.ReservationOrderId

/**
 * One Function2 whose behaviour is chosen by index; each index fixes what p1 and p2 must be, and a
 * wrong type fails its cast with ClassCastException. Any index outside 0 to 28, negative ones
 * included, falls through to the LocationUseCase factory.
 */
class MapComposeLambda(
    @JvmField val index: Int
) : Function2<Any?, Any?, Any?> {
  /**
   * Generic arguments are erased, so casts to function types check only the interface and arity,
   * not the parameter types.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val typeSystem = RootDescriptors.typeSystem
    when (index) {
      // Saver step: keeps only the camera position value, and scope is not consulted.
      0 -> {
        val scope = p1 as SaverScope
        val cameraState = p2 as CameraState
        return cameraState.position.value
      }
      1 -> {
        val mapState = p1 as MapState
        // The nullable cast lets null clear the handler. Index 19 treats the camera idle handler
        // the same way.
        val handler = p2 as Function3<ObjectHandle?, ObjectHandle?, Int, Unit>?
        mapState.cameraMoveHandler = handler
      }
      2 -> {
        val mapState = p1 as MapState
        val maxZoom = p2 as Float
        // Each map call wraps RemoteException in MapRuntimeException, so callers get an unchecked
        // exception. The same wrapping is used in every map branch below.
        try {
          mapState.delegate.map.zzp(maxZoom)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      3 -> {
        val mapState = p1 as MapState
        val padding = p2 as ScreenPoint
        // The point is passed as two separate coordinates, x first, to match the call's argument
        // order.
        val x = padding.x
        val y = padding.y
        try {
          mapState.delegate.map.zzq(x, y)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      4 -> {
        val mapState = p1 as MapState
        val enabled = p2 as Boolean
        try {
          mapState.delegate.map.zzr(enabled)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      5 -> {
        val mapState = p1 as MapState
        val enabled = p2 as Boolean
        try {
          mapState.delegate.map.zzs(enabled)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      6 -> {
        val mapState = p1 as MapState
        val newMapStyle = p2 as ObjectHandle?
        val map = mapState.delegate.map
        try {
          // A null style must be passed as null, because reading wrapper from it would throw.
          if (newMapStyle == null) {
            map.zzt(null)
          } else {
            map.zzt(newMapStyle.wrapper)
          }
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      7 -> {
        val mapState = p1 as MapState
        val padding = p2 as ScreenPoint
        val x = padding.x
        val y = padding.y
        try {
          mapState.delegate.map.zzv(x, y)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      8 -> {
        val mapState = p1 as MapState
        val position = p2 as LatLng
        try {
          mapState.delegate.map.zzw(position)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      9 -> {
        val mapState = p1 as MapState
        val minZoom = p2 as Float
        try {
          mapState.delegate.map.zzx(minZoom)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      10 -> {
        val mapState = p1 as MapState
        val style = p2 as String?
        val map = mapState.delegate.map
        try {
          // The style is applied before the info window check, so the refresh below shows the
          // updated state.
          map.zzy(style)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
        val shown = try {
          map.zzH()
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
        // Show the open info window again so it picks up the new text
        if (shown) {
          try {
            map.zzD()
          } catch (e: RemoteException) {
            throw MapRuntimeException(e)
          }
        }
      }
      11 -> {
        val mapState = p1 as MapState
        // Any value, null included, is accepted here and wrapped as it stands.
        val tag = p2
        try {
          mapState.delegate.map.zzz(CallbackStub(tag))
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      12 -> {
        val mapState = p1 as MapState
        val style = p2 as String?
        val map = mapState.delegate.map
        try {
          map.zzA(style)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
        val shown = try {
          map.zzH()
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
        // Show the open info window again so it picks up the new text
        if (shown) {
          try {
            map.zzD()
          } catch (e: RemoteException) {
            throw MapRuntimeException(e)
          }
        }
      }
      13 -> {
        val mapState = p1 as MapState
        val enabled = p2 as Boolean
        try {
          mapState.delegate.map.zzB(enabled)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      14 -> {
        val mapState = p1 as MapState
        val threshold = p2 as Float
        try {
          mapState.delegate.map.zzC(threshold)
        } catch (e: RemoteException) {
          throw MapRuntimeException(e)
        }
      }
      15 -> {
        val mapState = p1 as MapState
        // These handlers are non-null casts, so passing null fails here instead of clearing the
        // handler. Indexes 15 to 18 behave the same way.
        val handler = p2 as Function1<LatLng, Unit>
        mapState.onMapClick = handler
      }
      16 -> {
        val mapState = p1 as MapState
        val handler = p2 as Function1<LatLng, Unit>
        mapState.onMapLongClick = handler
      }
      17 -> {
        val mapState = p1 as MapState
        val handler = p2 as Function1<MapDelegate, Boolean>
        mapState.onMarkerClick = handler
      }
      18 -> {
        val mapState = p1 as MapState
        val handler = p2 as Function1<MapDelegate, Unit>
        mapState.onInfoWindowClick = handler
      }
      19 -> {
        val mapState = p1 as MapState
        val handler = p2 as Function3<ObjectHandle?, ObjectHandle?, Int, Unit>?
        mapState.cameraIdleHandler = handler
      }
      // Saver step: keeps only the LatLng value.
      20 -> {
        val scope = p1 as SaverScope
        val positionState = p2 as PositionState
        val saver = PositionState.Saver
        return positionState.latLng.value
      }
      21 -> {
        val type = p1 as KClass<Any>
        val typeArguments = p2 as List<KType>
        val registry = TypeCache.registry
        // The !! throws NullPointerException when the type arguments cannot be resolved, instead
        // of returning null.
        val resolved = SerializerLookup.resolveTypes(typeSystem, typeArguments, true)!!
        // Returns null when no serializer matches, and callers must handle that.
        return SerializerLookup.findSerializer(type, resolved, TypeArgumentLambda(0, typeArguments))
      }
      22 -> {
        val type = p1 as KClass<Any>
        val typeArguments = p2 as List<KType>
        val registry = TypeCache.registry
        val resolved = SerializerLookup.resolveTypes(typeSystem, typeArguments, true)!!
        val serializer = SerializerLookup.findSerializer(type, resolved, TypeArgumentLambda(1, typeArguments))
        // Same lookup as index 21, except that a found serializer is wrapped to accept null; a
        // miss still returns null.
        return if (serializer != null) BuiltinSerializers.nullable(serializer) else null
      }
      23 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val context = DependencyDefs.sessionState
        return LocationFetcher()
      }
      24 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val context = DependencyDefs.sessionState
        // A missing parameter throws InstanceNotFoundException with the formatted type name rather
        // than returning null.
        val reservation: Reservation = params.find(Reservation::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(Reservation::class) + "'",
              9
            )
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        val authRepository: AuthRepository = scope.resolve(null, AuthRepository::class, null)
        return ConfigViewModel(reservation, repository, authRepository)
      }
      25 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val context = DependencyDefs.sessionState
        val restaurantId: RestaurantId = params.find(RestaurantId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(RestaurantId::class) + "'",
              9
            )
        // Parameters are looked up in this order, so when several are missing the error names
        // RestaurantId.
        val reservation: Reservation = params.find(Reservation::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(Reservation::class) + "'",
              9
            )
        val scheduler: MapScheduler = scope.resolve(null, MapScheduler::class, null)
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        // Only the unwrapped id goes to MapUseCase, while the Reservation is passed whole.
        return MapUseCase(restaurantId.id, reservation, scheduler, repository)
      }
      26 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val context = DependencyDefs.sessionState
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        val authRepository: AuthRepository = scope.resolve(null, AuthRepository::class, null)
        return ImageEntry(repository, authRepository)
      }
      27 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val context = DependencyDefs.sessionState
        // ReservationOrderId is checked before ReservationId, so it is the one reported when both
        // are absent.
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
        // Both ids are unwrapped, and the constructor order is order id, then reservation id.
        return OrderViewModel(reservationOrderId.id, reservationId.id, scheduler, repository)
      }
      28 -> {
        val scope = p1 as FactoryScope
        val params = p2 as DefinitionParameters
        val context = DependencyDefs.sessionState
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
        val restaurantId: RestaurantId = params.find(RestaurantId::class)
            ?: throw InstanceNotFoundException(
              "No value found for type '" + TypeNameFormatter.format(RestaurantId::class) + "'",
              9
            )
        val scheduler: MapScheduler = scope.resolve(null, MapScheduler::class, null)
        val repository: MapRepository = scope.resolve(null, MapRepository::class, null)
        // Arguments follow the lookup order: order id, reservation id, restaurant id, then the
        // resolved dependencies.
        return CompletionCallback(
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
        val context = DependencyDefs.sessionState
        // Takes no parameters from params; both dependencies come from the scope.
        val contentEntry: ContentEntry = scope.resolve(null, ContentEntry::class, null)
        val authRepository: AuthRepository = scope.resolve(null, AuthRepository::class, null)
        return LocationUseCase(contentEntry, authRepository)
      }
    }
    // Only the setter branches reach this line, so for them the result is always Unit. The
    // value-producing branches return early.
    return Unit
  }
}
