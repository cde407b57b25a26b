/*
 * Serializer for Cuisine with two string elements, name and image. Decoding reads element indices
 * until -1 and records which fields arrived in a bitmask, which is passed to the Cuisine
 * constructor with the values. Encoding writes both fields in index order and then closes the
 * composite.
 */
package app.restaurant.catalog

public object CuisineSerializer : T6.G_2<Cuisine> {
    @JvmField
    val descriptor: T6.k0_2 = T6.k0_2("run.letseat.app.service.net.RestaurantCatalogResponse.Cuisine", this, 2).apply {
        k("name", false)
        k("image", false)
    }

    override public final fun a(decoder: S6.c_2): Cuisine {
        val desc = descriptor
        val composite = decoder.c(desc)
        var bitmask: Int = 0
        var loop: Boolean = true
        var name: String? = null
        var image: String? = null
        while (loop) {
            // Index -1 ends decoding. Any index other than 0, 1 or -1 throws P6.o_2.
            when(val index = composite.q(desc)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    name = composite.d(desc, 0)
                    // If only name arrives, the bitmask is 1; if both arrive, it is 3.
                    bitmask = bitmask or 0b00000000000000000000000000000001
                }
                1 -> {
                    image = composite.d(desc, 1)
                    bitmask = bitmask or 0b00000000000000000000000000000010
                }
                else -> {
                    throw P6.o_2(index)
                }
            }
        }
        // Ends the composite read only after the loop has seen -1.
        composite.a(desc)
        return Cuisine(bitmask, name, image)
    }

    override public final fun b(encoder: S6.d_2, value: Cuisine): Unit {
        val desc = descriptor
        val composite = encoder.c(desc)
        composite.j(0, value.name, desc)
        composite.j(1, value.image, desc)
        composite.a(desc)
    }

    /**
     * Returns one element serializer per field, T6.v0_2 for both, in descriptor order.
     */
    override public final fun c(): Array<P6.b_2<*>> {
        val serializer = T6.v0_2
        return arrayOf<P6.b_2<*>>(serializer, serializer)
    }

    override public final fun d(): R6.g_2 = descriptor
}
