/*
 * Provides a polymorphic kotlinx.serialization serializer for subtypes of baseClass, supplying an
 * empty annotation list and a descriptor created once on demand.
 */
package app.serialization.internal

import app.init.LocationCallbackFactory
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    val annotations: List<Annotation> = emptyList()

    // The descriptor is built on first use by a shared factory lambda
    val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, LocationCallbackFactory(this, 1))

    /**
     * PUBLICATION mode may run the factory more than once under contention, but every reader gets
     * the first stored value.
     */
    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
