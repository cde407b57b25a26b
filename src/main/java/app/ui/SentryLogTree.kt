/*
 * Sends each log call that carries a throwable to Sentry's current hub as an event, with the text
 * as its message. It then forwards the call to an Android log tree, filtered by level.
 */
package app.ui

import app.log.AndroidLogTree
import app.log.LogLevel
import app.log.LogTree
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.protocol.Message

class SentryLogTree : LogTree() {

    val logger = AndroidLogTree()

    override fun log(priority: LogLevel, tag: String?, e: Throwable?, text: String?) {
        if (e != null) {
            val event = SentryEvent(e)
            val message = Message()
            message.message = text
            event.message = message
            val hub = Sentry.getCurrentHub()
            val hint = Hint()
            hub.captureEvent(event, hint)
        }
        // Levels below WARNING stop here, after any Sentry capture, so they never reach the
        // Android log.
        if (priority.compareTo(LogLevel.WARNING) < 0) return
        logger.log(priority, tag, e, text)
    }
}
