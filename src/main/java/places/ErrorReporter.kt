/*
 * Sends each reported throwable to the current Sentry hub and logs the returned event id at debug
 * level.
 */
package places

import android.util.Log
import io.sentry.Hint
import io.sentry.Sentry

class ErrorReporter {
  fun reportError(error: Throwable) {
    val hub = Sentry.getCurrentHub()
    val sentryId = hub.captureException(error, Hint())
    Log.d("ErrorReporter", "Exception logged $sentryId msg=${error.message}", error)
  }
}
