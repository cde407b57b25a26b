/*
 * Exposes places.ErrorReporter under this package, visible only within the module.
 */
package reporting

internal typealias ErrorReporter = places.ErrorReporter
