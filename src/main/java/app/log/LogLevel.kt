/*
 * Log severities, ordered from least to most severe; AppLog falls back to DEBUG.
 */
package app.log

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT }
