/*
 * Builds the root FactoryScope for the given KoinContext at construction and adds the shared root
 * qualifier to scopes, so each new registry starts holding just that entry.
 */
package app.di

import app.core.KoinContext
import app.scope.FactoryScope
import app.tree.PathQualifier
import app.tree.PathRoot
import java.util.concurrent.ConcurrentHashMap

internal class ScopeRegistry(_koin: KoinContext) {
    companion object {
        internal val rootQualifier = PathRoot()
    }

    val rootScope: FactoryScope
    val scopes = HashSet<PathQualifier>()

    init {
        val registry: MutableMap<String, FactoryScope> = ConcurrentHashMap()
        rootScope = FactoryScope(rootQualifier, _koin)
        scopes.add(rootQualifier)
        registry["_root_"] = rootScope
    }
}
