/*
 * Supplies a stored Context to a dependency-injection factory, ignoring the scope and the
 * parameters passed in.
 */
package app.di2

import android.app.Application
import android.content.Context
import definition.parameters.DefinitionParameters
import scope.FactoryScope

class ContextDefinition(val context: Context, val kind: Int) : Function2<FactoryScope, DefinitionParameters, Context> {
    override fun invoke(p1: FactoryScope, p2: DefinitionParameters): Context {
        // kind 0 provides the context as the Application
        return when (kind) {
            // Throws ClassCastException if the stored context is not an Application.
            0 -> context as Application
            else -> context
        }
    }
}
