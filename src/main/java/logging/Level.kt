/*
 * Alias for Koin's logger Level, which sets the log threshold.
 */
package logging

typealias Level = org.koin.core.logger.Level
