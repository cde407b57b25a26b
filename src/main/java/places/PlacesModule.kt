/*
 * Holds the shared Places services for dependency injection and exposes a Koin module whose
 * definitions come from LambdaDispatcher. It keeps a lazily built Places client, an error
 * reporter, a ServiceStatus wrapping the client and a lazily built reverse geocoder.
 * ServiceInitializer builds both lazy values by kind, reading this object's fields.
 */
package places

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import run.letseat.app.android.LetsEatApplication
import app.init.LambdaDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PlacesModule : KoinComponent {
  val context: Context
  val placesClient: Lazy<Any?>
  val errorReporter: ErrorReporter
  val tokenSource: TopicEntry
  val placesDataSource: ServiceStatus
  val geocoder: Lazy<Any?>

  constructor(application: LetsEatApplication) : super() {
    context = application
    // Kind 0 initializes the Places SDK and creates the client; it reads context, which is
    // assigned just above.
    placesClient = lazy(ServiceInitializer(0, this))
    errorReporter = ErrorReporter()
    tokenSource = TopicEntry()
    // Reading value here builds the client during construction, so the Places SDK is initialized
    // as soon as this module exists.
    placesDataSource = ServiceStatus(placesClient.value as PlacesClient)
    // Kind 1 builds the PlacesRepository and resolves ContentEntry from Koin, so it must first be
    // read after that definition is registered.
    geocoder = lazy(ServiceInitializer(1, this))
  }

  /** The platform module: its definitions are app/init/LambdaDispatcher kind 14. */
  val module: Module = module { LambdaDispatcher(this@PlacesModule, 14).invoke(this) }
}
