/*
 * Builds PlacesModule's two lazy services, chosen by kind. Kind 0 initializes the Places SDK and
 * returns a new client, and every other kind returns a PlacesRepository.
 */
package places

import android.content.Context
import app.model.ContentEntry
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

internal class ServiceInitializer(
  private val kind: Int,
  private val module: PlacesModule,
) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> {
      // placesClient
      val context: Context = module.context
      Places.initializeWithNewPlacesApiEnabled(context, "YOUR_PLACES_API_KEY")
      Places.createClient(context)
    }

    else -> {
      // geocoder
      val client = module.placesClient.value as PlacesClient
      // Resolves ContentEntry from Koin when first built, so that definition must already be
      // registered.
      val contentEntry = module.getKoin().get<ContentEntry>()
      val errorReporter = module.errorReporter
      PlacesRepository(client, errorReporter, contentEntry)
    }
  }
}
