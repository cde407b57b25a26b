package comments

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import places.PlacesModule
import platform.PlatformDefaults
import session.SessionStore

/**
 * The platform module's definitions (app/init/LambdaDispatcher kind 14), replacing the common module's
 * "not implemented for this platform" ones: 0 the app config, 1 the logging provider, 2 the version
 * provider, 3 the restaurant-suggestion search, 4 the ID-token source.
 */
internal class CommentLambda(private val module: PlacesModule, private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 -> PlatformDefaults.appConfig
        1 -> module.errorReporter
        2 -> SessionStore(module.context)
        3 -> module.placesDataSource
        else -> module.tokenSource
    }
}
