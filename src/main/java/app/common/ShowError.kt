package app.common

import app.log.AppLog
import app.log.LogLevel

/** Reports an error message; [onDismiss] runs once it is shown. */
fun showError(throwable: Throwable?, message: String?, onDismiss: () -> Unit) {
    AppLog.log(LogLevel.ERROR, throwable) { message ?: "Error" }
    onDismiss()
}
