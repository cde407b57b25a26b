package app.callbacks

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher

/** Asks for the coarse location permission through the screen's launcher. */
class PermissionLauncherAction(val kind: Int, val activity: Activity, val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) : () -> Unit {
    override fun invoke() = launcher.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION"))
}
