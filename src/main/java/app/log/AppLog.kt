package app.log

/**
 * The app's logging facade: builds the message only when a tree is planted and hands it to
 * every tree of LogRegistry.
 */
object AppLog {
    fun log(
        level: LogLevel? = LogLevel.DEBUG,
        throwable: Throwable? = null,
        tag: String? = null,
        message: () -> String,
    ) {
        if (LogRegistry.trees.isEmpty()) return
        LogRegistry.log(level ?: LogLevel.DEBUG, tag, throwable, message())
    }
}
