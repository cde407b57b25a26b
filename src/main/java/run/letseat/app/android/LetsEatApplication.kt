package run.letseat.app.android

import android.app.Application
import android.content.pm.ApplicationInfo
import app.log.AndroidLogTree
import app.log.LogRegistry
import app.init.LambdaDispatcher
import app.ui.SentryLogTree
import io.sentry.android.core.SentryAndroid
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class LetsEatApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Sentry stays disabled with an empty DSN; the tree still reports through it once one is set.
        SentryAndroid.init(this) { options -> options.dsn = "" }
        if (LogRegistry.trees.isEmpty()) {
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) LogRegistry.trees.add(AndroidLogTree())
            LogRegistry.trees.add(SentryLogTree())
        }
        // One Koin per process; a host that creates the Application again (tests) gets a fresh one.
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin { LambdaDispatcher(this@LetsEatApplication, 9).invoke(this) }
    }
}
