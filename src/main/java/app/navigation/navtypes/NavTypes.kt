/*
 * Holds the navigation argument types that screen destinations use. Each value wraps a bundle type
 * from the bundle package around a new ObjectSerializer, so an argument object is written to and
 * read back from the navigation bundle.
 */
package app.navigation.navtypes

import bundle.DataBundleType
import bundle.IdBundleType
import bundle.ItemBundleType
import bundle.KeyBundleType
import bundle.LabelBundleType
import bundle.StringBundleType
import serialization.ObjectSerializer

/**
 * The bundle type for restaurant id arguments.
 */
val restaurantIdNavType = KeyBundleType(ObjectSerializer())

/**
 * The bundle type for reservation arguments.
 */
val reservationNavType = IdBundleType(ObjectSerializer())

/**
 * The bundle type for brief restaurant arguments.
 */
val briefRestaurantNavType = DataBundleType(ObjectSerializer())

val restaurantNavType = ItemBundleType(ObjectSerializer())

/**
 * The bundle type for the target order id argument.
 */
val targetOrderIdNavType = LabelBundleType(ObjectSerializer())

/**
 * The bundle type for reservation id arguments.
 */
val reservationIdNavType = StringBundleType(ObjectSerializer())
