/*
 * Replaces the builder's URL with the repository's base URL, then the path restaurant/, then the
 * encoded id.
 */
package app.ui.compose;

import app.restaurant.catalog.CatalogRepository;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;
import io.ktor.http.CodecsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* URL of a catalog request; kind 1: one restaurant, restaurant/{id}. */
public final class ParamsLambda implements Function2<URLBuilder, URLBuilder, Unit> {
    private final int kind;
    private final CatalogRepository owner;
    private final String id;

    public ParamsLambda(int kind, CatalogRepository owner, String id) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Unit invoke(URLBuilder url, URLBuilder it) {
        // The parts are joined by plain concatenation, so the base URL needs a trailing slash.
        // Encoding with spaceToPlus false turns a space into %20: base api/ and id "a b" give
        // api/restaurant/a%20b.
        URLParserKt.takeFrom(url, owner.getConfig().getBaseUrl() + "restaurant/" + CodecsKt.encodeURLParameter(id, false));
        return Unit.INSTANCE;
    }
}
