package app.guest.ui

import android.app.Activity
import app.callbacks.PermissionLauncherAction
import app.search.HomeState

internal suspend fun permissionRequestCoroutine(permissionState: app.lambdas.K_2, viewModel: HomeState, activity: Activity, launcher: d.m_2) {
    // When f() reports true, no launcher action is posted.
    if (permissionState.a().f()) return;
    viewModel.events.a(PermissionLauncherAction(6, activity, launcher));
}
