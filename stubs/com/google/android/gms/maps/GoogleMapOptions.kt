// Stand-in for com.google.android.gms.maps.GoogleMapOptions (com.google.android.gms:play-services-maps, not
// served): the map options the map stand-in takes; no map is drawn here.
package com.google.android.gms.maps

class GoogleMapOptions
