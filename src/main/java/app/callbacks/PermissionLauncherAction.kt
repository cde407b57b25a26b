package app.callbacks

import android.app.Activity

/** Asks for the coarse location permission through the screen's launcher. */
class PermissionLauncherAction(val kind: Int, val activity: Activity, val launcher: d.m_2) : () -> Unit {
    override fun invoke() = launcher.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION"))
}
