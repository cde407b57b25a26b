package places

import app.log.LogLevel
import app.serialization.internal.LambdaDispatcher
import io.sentry.Hint
import io.sentry.Sentry
import logging.AppLog

internal class ErrorReporter {
  fun reportError(error: Throwable) {
    val hub = Sentry.getCurrentHub()
    val sentryId = hub.captureException(error, Hint())
    // Logs at DEBUG with the Sentry id so the log line can be matched to the captured event.
    AppLog.log(LogLevel.DEBUG, error, LambdaDispatcher(6, sentryId, error), 4)
  }
}
