/*
 * Gives Koin's PrintLogger the same name in this package.
 */
package printlog

typealias PrintLogger = org.koin.core.logger.PrintLogger
