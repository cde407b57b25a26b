/*
 * Handles binder transactions for a reservation list host and accepts only transaction code 1. For
 * that code, it reads a strong binder from the parcel and wraps it through zzk.zzb, then requires
 * the result through CoroutineBridge. It then walks the nodes of the host's list callback applier
 * and writes an empty success reply.
 */
package app.stub

import android.os.Parcel
import bridge.CoroutineBridge
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzk
import maphosts.ReservationListHost

public abstract class ReservationListStub(descriptor: String) : zzb(descriptor) {
    final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Any code other than 1 returns false without reading the parcel.
        if (code != 1) {
            return false
        }
        val delegate = zzk.zzb(data.readStrongBinder())
        zzc.zzd(data)
        // The cast requires every concrete subclass to also implement ReservationListHost.
        val reservationListHost = this as ReservationListHost
        CoroutineBridge.requireDelegate(delegate)
        val mapApplier = reservationListHost.listCallback.applier
        // The nodes are walked without doing anything per node.
        for (node in mapApplier.nodes) {
        }
        // Reports success only after the parcel is read and the delegate is required.
        reply.writeNoException()
        return true
    }
}
