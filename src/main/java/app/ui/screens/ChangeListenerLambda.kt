/*
 * Adapts one stored callback to typed change events: invoke casts the incoming value by kind (0
 * Boolean, 1 String, 2 BannerData, 3 ReservationMealWithCustomizations, anything else String) and
 * passes it on unchanged.
 */
package app.ui.screens

import app.model.restaurants.BannerData
import reservation.meals.ReservationMealWithCustomizations

/**
 * Forwards a changed value to the stored callback after casting it to the type that [kind] selects.
 */
class ChangeListenerLambda : Function1<Any?, Unit> {

    val callbackStored: Function1<Any?, Any?>?
    val kind: Int

    constructor(kind: Int, callback: Function1<Any?, Any?>?) {
        this.callbackStored = callback
        this.kind = kind
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val checked = value as Boolean
                // A null callback or a value of another type throws here rather than being
                // ignored.
                callbackStored!!.invoke(checked)
            }
            2 -> {
                val banner = value as BannerData
                callbackStored!!.invoke(banner)
            }
            3 -> {
                val meal = value as ReservationMealWithCustomizations
                callbackStored!!.invoke(meal)
            }
            1 -> {
                val text = value as String
                callbackStored!!.invoke(text)
            }
            else -> {
                // Any kind outside 0–3 falls here and, like kind 1, expects a String.
                val query = value as String
                callbackStored!!.invoke(query)
            }
        }
    }
}
