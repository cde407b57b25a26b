/*
 * Its type, (GoogleMap, MyLocationListener?) -> Unit, matches MapSetterNode's setter, so it can
 * install the listener on apply and remove it by passing null to setOnMyLocationClickListener.
 */
package app.init

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.FunctionReferenceImpl

object OnMyLocationClickListenerSetter : FunctionReferenceImpl(
    2,
    GoogleMap::class.java,
    "setOnMyLocationClickListener",
    "setOnMyLocationClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMyLocationClickListener;)V",
    0,
), (GoogleMap, MyLocationListener?) -> Unit {
    override fun invoke(
        mapHandle: GoogleMap,
        value: MyLocationListener?,
    ) {
        mapHandle.setOnMyLocationClickListener(value)
    }
}
