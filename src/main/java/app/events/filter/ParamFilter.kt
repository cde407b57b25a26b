/*
 * Strips event parameter bundles down to an allow-list. loadParams builds that list from the app
 * settings' JSON array, and uses defaultParams when the array is missing, empty or unreadable.
 * filterParams then removes every other key from the bundle in place. Filtering does nothing until
 * enabled is set and allowedParams is non-null, so loadParams has to run before any key can be
 * dropped.
 */
package app.events.filter

import android.os.Bundle
import crashshield.CrashShield
import lazyinit.LazyTaskClient
import sdk.SdkSettings
import settings.AppSettingsManager

object ParamFilter {
    /**
     * Master switch checked on each filterParams call; it starts false.
     */
    @JvmField
    var enabled = false

    /**
     * Null means no allow-list is known, and then bundles pass through unchanged and without the
     * marker.
     */
    @JvmField
    var allowedParams: HashSet<String>? = null

    @JvmField
    val defaultParams = LazyTaskClient(ActionResult)

    // Drops every key that is not in the allowed set and marks the bundle with "pm".
    @JvmStatic
    fun filterParams(bundle: Bundle?) {
        if (CrashShield.isObjectCrashing(ParamFilter::class.java)) {
            return
        }

        try {
            if (!enabled || bundle == null || bundle.isEmpty) {
                return
            }

            // Example: with allowed {a}, the bundle {a, b, pm} becomes {a} plus pm set to "1",
            // because pm is put back after the removals.
            allowedParams?.let { allowed ->
                val keysToRemove = ArrayList<String>()
                // Keys are collected first because removing them while walking keySet() would
                // change the set being iterated.
                for (key in bundle.keySet()) {
                    if (!allowed.contains(key)) {
                        keysToRemove.add(key)
                    }
                }
                for (key in keysToRemove) {
                    bundle.remove(key)
                }
                bundle.putString("pm", "1")
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(ParamFilter::class.java, t)
        }
    }

    fun loadParams() {
        if (CrashShield.isObjectCrashing(this)) return
        try {
            val appId = SdkSettings.getAppId()
            val appSettings = AppSettingsManager.getAppSettings(appId, false) ?: return
            val jsonArray = appSettings.jsonArray

            var params: HashSet<String>? = null
            if (!CrashShield.isObjectCrashing(this) && jsonArray != null) {
                try {
                    // An empty array leaves params null, so the defaults below are used instead.
                    if (jsonArray.length() != 0) {
                        params = HashSet<String>()
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            val value = jsonArray.getString(i)
                            params.add(value)
                        }
                    }
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(this, t)
                    // One bad element throws away the whole partial set instead of keeping the
                    // values read so far.
                    params = null
                }
            }

            if (params == null) {
                if (!CrashShield.isObjectCrashing(this)) {
                    try {
                        params = defaultParams.value as HashSet<String>?
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(this, t)
                    }
                }
            }

            allowedParams = params
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }
}
