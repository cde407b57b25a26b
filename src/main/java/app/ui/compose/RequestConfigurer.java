/*
 * Adds a Content-Type header with the value application/json to a request's headers.
 */
package app.ui.compose;

import io.ktor.http.ContentType;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpHeaders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Header block of a request; every kind declares a JSON body. */
public final class RequestConfigurer implements Function1<HeadersBuilder, Unit> {
    public final int kind;

    public RequestConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(HeadersBuilder headers) {
        // The content type goes in as its string form; append adds a value and does not replace
        // one.
        headers.append(HttpHeaders.INSTANCE.getContentType(), ContentType.Application.INSTANCE.getJson().toString());
        return Unit.INSTANCE;
    }
}
