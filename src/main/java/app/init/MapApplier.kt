/*
 * Applies a Compose node tree to a GoogleMap by keeping the inserted MapNodes in a flat list under
 * MapRootNode. It calls apply on each node as it is inserted bottom-up, reset when it is removed
 * and clear when the tree is cleared. Construction also registers click, drag and info-window
 * listeners that route back through this applier.
 */
package app.init

import androidx.compose.runtime.AbstractApplier
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

class MapApplier(
    val map: GoogleMap,
    val mapView: MapView,
    val mapClickListeners: MapClickListeners,
) : AbstractApplier<MapNode>(MapRootNode) {
    val nodes = mutableListOf<MapNode>()

    init {
        map.setOnCircleClickListener(MapClickListenerAdapter(this))
        map.setOnGroundOverlayClickListener(MapClickListenerAdapter(this))
        map.setOnPolygonClickListener(MapClickListenerAdapter(this))
        map.setOnPolylineClickListener(MapClickListenerAdapter(this))
        map.setOnMarkerClickListener(MapClickListenerAdapter(this))
        map.setOnInfoWindowClickListener(MapClickListenerAdapter(this))
        map.setOnInfoWindowCloseListener(MapClickListenerAdapter(this))
        map.setOnInfoWindowLongClickListener(MapClickListenerAdapter(this))
        map.setOnMarkerDragListener(MarkerDragListenerAdapter(this))
        map.setInfoWindowAdapter(MapInfoWindowAdapter(mapView, MapApplierLambda(this, 0)))
    }

    override fun insertBottomUp(index: Int, instance: MapNode) {
        nodes.add(index, instance)
        instance.apply()
    }

    override fun insertTopDown(index: Int, instance: MapNode) {
        // Nodes are attached in insertBottomUp
    }

    override fun move(from: Int, to: Int, count: Int) {
        nodes.move(from, to, count)
    }

    override fun remove(index: Int, count: Int) {
        // Each removed node is reset before the list drops it; index 2 with count 3 resets nodes
        // 2, 3 and 4.
        repeat(count) {
            nodes[index + it].reset()
        }
        nodes.remove(index, count)
    }

    /**
     * The map is cleared first, then every node gets clear, then the list empties.
     */
    override fun onClear() {
        map.clear()
        nodes.forEach { it.clear() }
        nodes.clear()
    }
}
