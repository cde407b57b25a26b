// Stand-in for com.google.android.gms.maps.model.LatLng (com.google.android.gms:play-services-maps, not served),
// as the Places stand-in returns it.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
