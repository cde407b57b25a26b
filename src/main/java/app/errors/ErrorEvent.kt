package app.errors

/** A failure to report to the error reporter. */
class ErrorEvent(val error: Throwable)
