/*
 * Describes the "app" navigation graph as a single object: its route, its start destination
 * (HomeDestination), its default tab transitions and the thirteen destinations it holds. The graph
 * takes no arguments, so every argument reader yields Unit and both invoke overloads return this
 * same object. MainGraph lists this object as its only nested graph, so these destinations are
 * reached from inside "main".
 */
package com.ramcosta.composedestinations.generated.navgraphs

import app.ui.TabStyles

import app.navigation.destinations.CreateReservationDestination
import app.navigation.destinations.HomeDestination
import app.navigation.destinations.ListReservationsDestination
import app.navigation.destinations.LocationSelectionDestination
import app.navigation.destinations.ManageReservationMealsDestination
import app.navigation.destinations.ManageReservationMembersDestination
import app.navigation.destinations.ManageWorkplaceEmployeesDestination
import app.navigation.destinations.ProfileScreenDestination
import app.navigation.destinations.ReservationConfirmationInstructionsScreenDestination
import app.navigation.destinations.ReservationSubmittedConfirmationScreenDestination
import app.navigation.destinations.SuggestRestaurantScreenDestination
import app.navigation.destinations.ViewRestaurantScreenDestination
import app.navigation.destinations.WorkScreenDestination

import telemetry.ComposeUtils

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink

import navspec.AbstractRoute
import navspec.Destination
import navspec.NavGraphSpec
import navspec.NavGraphTransitions
import navspec.StartRouteSpec
import navspec.TypedNavGraph

@Keep
object AppGraph : AbstractRoute(), NavGraphSpec, TypedNavGraph {

  override val route: String = "app"

  override val startRoute: StartRouteSpec = HomeDestination

  override val defaultTransitions: NavGraphTransitions = TabStyles.INSTANCE

  /**
   * With no arguments there are no placeholders to append, so the base route is the same "app"
   * string as route.
   */
  override val baseRoute: String
    get() = route

  override val arguments: List<NamedNavArgument>
    get() = emptyList()

  override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * A new list is built on every read; HomeDestination, the start route, is among its entries.
   */
  override val destinations: List<Destination>
    get() = listOf(
      LocationSelectionDestination,
      HomeDestination,
      ProfileScreenDestination,
      ReservationConfirmationInstructionsScreenDestination,
      ReservationSubmittedConfirmationScreenDestination,
      CreateReservationDestination,
      ListReservationsDestination,
      ManageReservationMealsDestination,
      ManageReservationMembersDestination,
      SuggestRestaurantScreenDestination,
      ViewRestaurantScreenDestination,
      WorkScreenDestination,
      ManageWorkplaceEmployeesDestination
    )

  /**
   * Nothing nests under "app"; the nesting runs the other way, from MainGraph's list of nested
   * graphs.
   */
  override val nestedNavGraphs: List<NavGraphSpec>
    get() = emptyList()

  override fun argsFrom(bundle: Bundle?) = Unit

  override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

  /**
   * navBackStackEntry.arguments is a nullable Bundle, so this call goes to the Bundle overload and
   * yields Unit whether or not the entry carries a bundle.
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

  /**
   * The graph's argument type is Unit, so there is nothing to bind and the call returns the
   * singleton itself.
   */
  override fun invoke(navArgs: Unit): TypedNavGraph = this

  override operator fun invoke(): TypedNavGraph = this

  /**
   * Gives the plain graph name instead of the default class-and-hash text.
   */
  override fun toString(): String = "AppGraph"
}
