/*
 * Serves Koin definitions from PlacesModule's lazy services, ignoring scope and parameters. Kind 0
 * returns the Places client, and every other kind returns the reverse geocoder.
 */
package places

import app.geocode.ReverseGeocoder
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceProvider(
  private val kind: Int,
  private val module: PlacesModule,
) : (Scope, ParametersHolder) -> Any? {
  /** The order the platform module (app/init/LambdaDispatcher kind 14) passes them in. */
  constructor(module: PlacesModule, kind: Int) : this(kind, module)

  /**
   * Each call reads the same Lazy, so repeated resolutions return one shared instance per service.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
    0 -> module.placesClient.value as PlacesClient
    1 -> module.geocoder.value as ReverseGeocoder
    else -> module.geocoder.value as ReverseGeocoder
  }
}
