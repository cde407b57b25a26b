package run.letseat.app.android

import android.app.Application
import android.content.pm.ApplicationInfo
import app.log.AndroidLogTree
import app.log.LogRegistry
import app.ui.SentryLogTree
import io.sentry.android.core.SentryAndroid

class LetsEatApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Sentry stays disabled with an empty DSN; the tree still reports through it once one is set.
        SentryAndroid.init(this) { options -> options.dsn = "" }
        if (LogRegistry.trees.isEmpty()) {
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) LogRegistry.trees.add(AndroidLogTree())
            LogRegistry.trees.add(SentryLogTree())
        }
    }
}
