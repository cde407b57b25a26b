/*
 * Holds one shared tree list and forwards each log call, unchanged, to every tree in it.
 */
package app.log

import logtrees.TreeList

object LogRegistry {
    val trees = TreeList()

    fun log(
        priority: LogLevel,
        tag: String?,
        throwable: Throwable?,
        message: String
    ) {
        trees.forEach { tree -> tree.log(priority, tag, throwable, message) }
    }
}
