package places

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import di.CommentEntry
import run.letseat.app.android.LetsEatApplication
import util.LazyTaskClient
import app.init.LambdaDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PlacesModule : CommentEntry {
  val context: Context
  val placesClient: LazyTaskClient
  val errorReporter: ErrorReporter
  val resultMapper: TopicEntry
  val placesDataSource: ServiceStatus
  val geocoder: LazyTaskClient

  /**
   * Assignment order matters: ServiceInitializer(0) reads context, and placesDataSource reads
   * placesClient, so both must be set before the reads below.
   */
  constructor(application: LetsEatApplication) : super() {
    context = application
    placesClient = LazyTaskClient(ServiceInitializer(0, this))
    errorReporter = ErrorReporter()
    resultMapper = TopicEntry()
    // Reading value here builds the client during module construction, not at first use.
    placesDataSource = ServiceStatus(placesClient.value as PlacesClient)
    geocoder = LazyTaskClient(ServiceInitializer(1, this))
  }

  /** The platform module: its definitions are app/init/LambdaDispatcher kind 14. */
  val module: Module = module { LambdaDispatcher(this@PlacesModule, 14).invoke(this) }
}
