/*
 * Describes the "main" navigation graph, which opens at LoginDestination, holds the login and
 * onboarding screens, and nests AppGraph beneath it, making it the outer graph that AppGraph is
 * reached through. It shares AppGraph's TabStyles transitions and likewise carries no arguments,
 * so its readers yield Unit and invoking it returns the object itself.
 */
package com.ramcosta.composedestinations.generated.navgraphs

import app.ui.TabStyles

import app.navigation.destinations.LoginDestination
import app.navigation.destinations.OnboardingScreenDestination

import telemetry.ComposeUtils

import animations.TransitionSet

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink

import navspec.AbstractRoute
import navspec.Destination
import navspec.NavGraphSpec
import navspec.NestedNavGraphSpec
import navspec.StartRouteSpec
import navspec.TypedNavGraph

@Keep
object MainGraph : AbstractRoute(), NestedNavGraphSpec, TypedNavGraph {

  override val route: String = "main"

  override val startRoute: StartRouteSpec = LoginDestination

  /**
   * Holds the same LoginDestination as startRoute, so both start settings point to one screen.
   */
  override val defaultStartDirection = LoginDestination

  override val defaultTransitions: TransitionSet = TabStyles.INSTANCE

  override val baseRoute: String
    get() = route

  override val arguments: List<NamedNavArgument>
    get() = emptyList()

  override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * Built fresh on each read; LoginDestination, the start route, is one of the two entries.
   */
  override val destinations: List<Destination>
    get() = listOf(
      LoginDestination,
      OnboardingScreenDestination
    )

  /**
   * AppGraph is the only nested graph, and this entry is what links the "app" route and its
   * destinations into "main".
   */
  override val nestedNavGraphs: List<NavGraphSpec>
    get() = listOf(AppGraph)

  override fun argsFrom(bundle: Bundle?) = Unit

  override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

  /**
   * The nullable arguments bundle selects the Bundle overload, which yields Unit even when the
   * entry has no arguments.
   */
  override fun argsFrom(navBackStackEntry: NavBackStackEntry): Unit =
    argsFrom(navBackStackEntry.arguments)

  // Fails when the graph arguments cannot be read
  override fun requireGraphArgs(bundle: Bundle?): Unit =
    argsFrom(bundle) ?: ComposeUtils.requiredArgsMissing(this)

  override fun requireGraphArgs(savedStateHandle: SavedStateHandle): Unit =
    argsFrom(savedStateHandle) ?: ComposeUtils.requiredArgsMissing(this)

  override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry): Unit =
    argsFrom(navBackStackEntry.arguments) ?: ComposeUtils.requiredArgsMissing(this)

  override fun invoke(navArgs: Unit): TypedNavGraph = this

  override operator fun invoke(): TypedNavGraph = this

  /**
   * Gives the plain graph name instead of the default class-and-hash text.
   */
  override fun toString(): String = "MainGraph"
}
