/*
 * Exposes CuisineDetails' generated serializer as a named object through delegation.
 */
package app.restaurant.catalog

import kotlinx.serialization.KSerializer

object CuisineDetailsSerializer : KSerializer<CuisineDetails> by CuisineDetails.serializer()
