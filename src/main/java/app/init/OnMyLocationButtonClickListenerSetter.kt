/*
 * A singleton function object that forwards a GoogleMap and a nullable MyLocationListener to
 * setOnMyLocationButtonClickListener. Its FunctionReferenceImpl base records the owner, name and
 * JVM signature of that method.
 */
package app.init

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.FunctionReferenceImpl

object OnMyLocationButtonClickListenerSetter : FunctionReferenceImpl(
    2,
    GoogleMap::class.java,
    "setOnMyLocationButtonClickListener",
    "setOnMyLocationButtonClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMyLocationButtonClickListener;)V",
    0,
), (GoogleMap, MyLocationListener?) -> Unit {
    override fun invoke(
        mapHandle: GoogleMap,
        value: MyLocationListener?,
    ) {
        mapHandle.setOnMyLocationButtonClickListener(value)
    }
}
