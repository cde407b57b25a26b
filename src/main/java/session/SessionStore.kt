package session

import android.content.Context

/**
 * The app's version, as the package manager reports it.
 */
class SessionStore(private val context: Context) {
    val versionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
}
