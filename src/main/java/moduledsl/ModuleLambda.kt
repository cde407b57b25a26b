package moduledsl

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * koin-android's androidContext() module body: the Application, also bound as Context.
 */
class ModuleLambda(private val context: Context, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (context is Application) {
            module.single { context } bind Context::class
        } else {
            module.single { context }
        }
    }
}
