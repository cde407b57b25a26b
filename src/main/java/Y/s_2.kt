/*
 * Gives Composer operations short extension names. They cover skipping, replace groups, remembered
 * values, change checks, composition locals and node creation.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package Y

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

fun Composer.A(): Boolean = skipping

fun Composer.P() = skipToGroupEnd()

val Composer.P: Int get() = compoundKeyHash

fun Composer.V(key: Int) = startReplaceGroup(key)

/**
 * isNode chooses the closing call: true ends a node and false ends a replace group. Each must
 * match the call that opened it.
 */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * Returns Composer.Empty when nothing has been remembered in this slot yet.
 */
fun Composer.K(): Any? = rememberedValue()

fun Composer.f0(value: Any?) = updateRememberedValue(value)

fun Composer.g(value: Any?): Boolean = changed(value)

fun Composer.h(value: Boolean): Boolean = changed(value)

fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.Z() = startReusableNode()

val Composer.O: Boolean get() = inserting

fun <T> Composer.m(factory: () -> T) = createNode(factory)

fun Composer.i0() = useNode()

val Composer.a: Applier<*> get() = applier
