/*
 * Gives SolidColor a second name; both refer to one class.
 */
package app.dispatch

typealias Z_2 = SolidColor
