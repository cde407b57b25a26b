/*
 * Base for a log sink; each one receives level, tag, error and message.
 */
package app.log

abstract class LogTree {
    abstract fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?)
}
