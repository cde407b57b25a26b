/*
 * Turns map marker drag callbacks into updates of the marker's observable drag state, with the
 * phase chosen by kind. Kind 0 records an ongoing drag, 1 the end of a drag, and any other value
 * the start. Each phase reads the position from the MapDelegate before changing any state, and a
 * RemoteException from that read is rethrown as MapRuntimeException.
 */
package app.init

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import mapserrors.MapRuntimeException
import mapsmodel.MapDelegate

class MarkerDragCallback(
    @JvmField val marker: MapState,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // p1 must be a MapDelegate; any other type throws ClassCastException before any state
        // changes.
        val data = p1 as MapDelegate

        return when (kind) {
            0 -> {
                val position: LatLng
                try {
                    position = data.delegate.zzj()
                } catch (e: RemoteException) {
                    throw MapRuntimeException(e)
                }

                // The position is written before dragState, so the new phase is published only
                // after the position is already stored.
                marker.markerState.dragging.value = true
                marker.markerState.position.value = position
                marker.markerState.dragState.value = IdleState.DRAG
                Unit
            }

            1 -> {
                val position: LatLng
                try {
                    position = data.delegate.zzj()
                } catch (e: RemoteException) {
                    throw MapRuntimeException(e)
                }

                marker.markerState.dragging.value = true
                marker.markerState.position.value = position
                // In the end phase, dragging is left false once the call returns.
                marker.markerState.dragging.value = false
                marker.markerState.dragState.value = IdleState.END
                Unit
            }

            else -> {
                val position: LatLng
                try {
                    position = data.delegate.zzj()
                } catch (e: RemoteException) {
                    throw MapRuntimeException(e)
                }

                marker.markerState.dragging.value = true
                marker.markerState.position.value = position
                marker.markerState.dragState.value = IdleState.START
                Unit
            }
        }
    }
}
