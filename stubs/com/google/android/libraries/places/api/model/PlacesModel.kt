// Stand-ins for the Places SDK's models (com.google.android.libraries.places:places, not served).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class AutocompletePrediction(val placeId: String, private val primary: String, private val secondary: String, val types: List<String>) {
    /**
     * The style is ignored in this stub; the library applies it to the parts of the text that
     * match the query.
     */
    fun getPrimaryText(style: CharacterStyle?): SpannableString = SpannableString(primary)
    fun getSecondaryText(style: CharacterStyle?): SpannableString = SpannableString(secondary)
    fun getFullText(style: CharacterStyle?): SpannableString = SpannableString("$primary, $secondary")
}

class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}
