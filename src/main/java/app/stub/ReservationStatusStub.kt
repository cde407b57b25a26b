/*
 * Handles binder transaction code 1 by reading an int from the parcel and mapping it to the
 * ReservationStatus whose code matches. The matching status is stored in the host node's
 * cameraPositionState, and that state's moving flag is then set to true. Any other transaction
 * code returns false without reading the parcel.
 */
package app.stub

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import maphosts.ReservationStatusHost
import maps.ReservationStatus

public abstract class ReservationStatusStub(descriptor: String) : zzb(descriptor) {
    final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code != 1) {
            return false
        }
        val readInt = data.readInt()
        zzc.zzd(data)
        // The cast requires every concrete subclass to also implement ReservationStatusHost.
        val reservationStatusHost = this as ReservationStatusHost
        val node = reservationStatusHost.statusCallback.node
        val cameraPositionState = node.cameraPositionState
        // Falls back to UNKNOWN when no status carries the received code.
        var reservationStatus = ReservationStatus.UNKNOWN
        val statuses = ReservationStatus.values()
        val length = statuses.size
        var index = 0
        // Scans the statuses in declaration order and stops at the first match, so if two statuses
        // shared a code, the earlier one would win.
        while (true) {
            if (index >= length) {
                break
            }
            val candidate = statuses[index]
            if (candidate.code == readInt) {
                reservationStatus = candidate
                break
            }
            index++
        }
        // The status is written before moving is set, so both values change on every accepted
        // call, even when UNKNOWN is stored.
        cameraPositionState.status.value = reservationStatus
        node.cameraPositionState.moving.value = true
        reply.writeNoException()
        return true
    }
}
