package app.meal

import app.employee.InlineValue
import app.serialization.internal.SerializableAnnotation
import kotlin.jvm.JvmInline

@SerializableAnnotation
@JvmInline
internal value class RestaurantMealOptionId(override val id: String) : InlineValue {
    /**
     * This prints the same text as RestaurantMealCustomizationId, so the two look identical in
     * logs.
     */
    override fun toString(): String = "Id(id=$id)"

    companion object
}
