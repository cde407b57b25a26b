package app.restaurant.catalog

public final class RequestBuilderLambda(
    private val owner: CatalogRepository,
    private val restaurantId: String?,
    private val mealId: String?,
    private val kind: Int,
) : Function1<x5.d_2, Unit> {

    override fun invoke(request: x5.d_2): Unit {
        when(this.kind) {
            0 -> {
                request.b = B4.a_2.e("GET")
                val url = request.a
                // Kind 0 sends restaurantId as query and mealId as location; either may be null.
                QueryUrlLambda(this.owner, this.restaurantId, this.mealId, request, 1).invoke(url, url)
            }
            else -> {
                request.b = B4.a_2.e("GET")
                val url = request.a
                // Other kinds need both ids; a null one throws NullPointerException here.
                UrlBuilderLambda(this.owner, this.restaurantId!!, this.mealId!!, 0).invoke(url, url)
            }
        }
    }
}
