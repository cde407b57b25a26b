/*
 * Map node for one setting: apply passes value to setter, while reset and clear both pass null.
 */
package app.init

import com.google.android.gms.maps.GoogleMap

class MapSetterNode<T>(
    val map: GoogleMap,
    val setter: (GoogleMap, T?) -> Unit,
    val value: T?,
) : MapNode {
    override fun apply() {
        setter(map, value)
    }

    override fun reset() {
        setter(map, null)
    }

    override fun clear() {
        setter(map, null)
    }
}
