/*
 * Places the measured item at offset zero of the receiving placement scope, with kind choosing the
 * placement call; kinds not listed use relative placement.
 */
package app.lambdas

import layout.MeasuredItem
import layout.PlaceScope

class ApplyOpLambda(val target: MeasuredItem, val kind: Int) : (PlaceScope) -> Unit {
    override fun invoke(receiver: PlaceScope) {
        when (kind) {
            0, 1, 2, 3, 9, 11, 12, 16 -> PlaceScope.place(receiver, target, 0, 0)
            6 -> PlaceScope.placeAt(receiver, target, 0)
            14 -> PlaceScope.placeWithLayer(receiver, target, 0, 0)
            else -> PlaceScope.placeRelative(receiver, target, 0, 0)
        }
    }
}
