/*
 * Returns at once when permissionState() is true. Otherwise it sends a PermissionLauncherAction
 * built with 6, the activity and the launcher to viewModel.events.
 */
package app.guest.ui

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import app.callbacks.PermissionLauncherAction
import app.search.HomeState

internal suspend fun permissionRequestCoroutine(permissionState: () -> Boolean, viewModel: HomeState, activity: Activity, launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
    if (permissionState()) return;
    viewModel.events.send(PermissionLauncherAction(6, activity, launcher));
}
