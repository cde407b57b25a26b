package app.reporting

import app.errors.ErrorEvent

/** Reports an [ErrorEvent] through the app's error reporter (Sentry). */
object ErrorReporter {
    fun report(event: ErrorEvent) = places.ErrorReporter().reportError(event.error)
}
