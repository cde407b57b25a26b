/*
 * Reaches internal or private Koin members so compiled module code can call them by short names.
 * The file-level suppression allows the internal ones. The override flag is read by reflection,
 * which throws NoSuchFieldException if KoinApplication has no such field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.init

import kotlin.reflect.KClass
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// Koin members under the names the compiled module code uses (Koin 3.5 internals, renamed).

@OptIn(KoinInternalApi::class)
internal val Module.enabled: Boolean get() = _createdAtStart

internal val Module.pending: MutableSet<SingleInstanceFactory<*>> get() = eagerInstances

/**
 * Builds a new qualifier named "_root_" on each read.
 */
internal val ScopeRegistry.Companion.rootQualifier: StringQualifier get() = StringQualifier("_root_")

/**
 * Passes the holder to Koin inside a lambda that returns it; null parameters give no lambda.
 */
internal fun <T> Scope.resolve(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersHolder?): T =
    get(clazz, qualifier, parameters?.let { { it } })

/**
 * Gives null rather than throwing when no parameter of that class is held.
 */
internal fun <T : Any> ParametersHolder.find(clazz: KClass<T>): T? = getOrNull(clazz)

/** KoinApplication's override flag, which Koin 4 keeps private (set by allowOverride()/strictOverride()). */
internal val KoinApplication.allowOverride: Boolean
    get() = KoinApplication::class.java.getDeclaredField("allowOverride").apply { isAccessible = true }.getBoolean(this)
