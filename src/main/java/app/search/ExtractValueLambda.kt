/*
 * Builds a suspend mapper that returns the location of a LocationResolved model and null
 * otherwise.
 */
package app.search

import E8.LocationModel
import E8.LocationResolved

internal fun ExtractValueLambda(): suspend (LocationModel) -> Any? {
    return { model: LocationModel ->
        when (model) {
            is LocationResolved -> model.location
            else -> null
        }
    }
}
