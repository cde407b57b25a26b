/*
 * Runs one of several list actions chosen by kind. Kinds 0–2 and 4–6 cast every item to a
 * placeable and place it at the scope origin through DrawScope.placeAt, placeAlpha or placeScaled.
 * Kind 3 calls each item as a function with the argument. Kind 7 joins the items and passes the
 * text with the label "proxies" to the argument's z. Kind 8 tests membership. Any other kind reads
 * the item at the argument's index.
 */
package app.lambdas

import collectionutil.ListUtils
import io.sentry.U_2
import io.sentry.okhttp.c_2
import placement.DrawScope
import placement.Placeable

class DrawListLambda(
    val kind: Int,
    val items: List<Any?>
) : Function1<Any?, Any?> {

    // Only reads the item at [index]; the result is always null.
    fun readItem(index: Int): Any? {
        // An index outside the list throws from the list access.
        items[index]
        return null
    }

    /**
     * Only invoke calls this, for kinds 0, 1, 2, 4, 5 and 6; kind 6 falls to the else branch. An
     * item that is not a Placeable throws a ClassCastException.
     */
    fun placeAll(scope: DrawScope) {
        when (kind) {
            0 -> {
                val items = items
                for (i in items.indices) {
                    val entry = items[i] as Placeable
                    DrawScope.placeAt(scope, entry, 0, 0)
                }
            }
            1 -> {
                val items = items
                for (i in items.indices) {
                    val entry = items[i] as Placeable
                    DrawScope.placeAlpha(scope, entry, 0, 0)
                }
            }
            2 -> {
                val items = items
                for (i in items.indices) {
                    DrawScope.placeAt(scope, items[i] as Placeable, 0, 0)
                }
            }
            4 -> {
                val items = items
                for (i in items.indices) {
                    DrawScope.placeScaled(scope, items[i] as Placeable, 0, 0)
                }
            }
            5 -> {
                val items = items
                for (i in items.indices) {
                    DrawScope.placeAlpha(scope, items[i] as Placeable, 0, 0)
                }
            }
            else -> {
                val items = items
                val lastIndex = items.lastIndex
                // An empty list has lastIndex -1, so nothing is placed.
                if (lastIndex >= 0) {
                    for (i in 0..lastIndex) {
                        DrawScope.placeAlpha(scope, items[i] as Placeable, 0, 0)
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 3 casts each item to a function, so a non-function item throws.
            0, 1, 2, 4, 5, 6 -> {
                placeAll(p1 as DrawScope)
            }
            3 -> {
                val items = items
                for (i in items.indices) {
                    (items[i] as Function1<Any?, Any?>).invoke(p1)
                }
            }
            7 -> {
                val span = p1 as U_2
                // An empty list skips the call, so no empty proxy string is passed.
                if (items.isNotEmpty()) {
                    val proxyString = ListUtils.joinToString(items, null, null, null, c_2.c, 31)
                    span.z(proxyString, "proxies")
                }
            }
            8 -> {
                // This kind returns a Boolean instead of Unit.
                return items.contains(p1)
            }
            else -> {
                // The argument must be a Number; toInt truncates, so 2.7 reads index 2, and the
                // result is always null.
                return readItem((p1 as Number).toInt())
            }
        }
        return Unit
    }
}
