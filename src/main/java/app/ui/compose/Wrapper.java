package app.ui.compose;

import kotlin.jvm.functions.Function1;

/* Content-type lambdas of the generic lists (ActionLambda 10 and 11): every row has the same (null) content type. */
public final class Wrapper {
    public static final Function1<Object, Object> rows = item -> null;
    public static final Function1<Object, Object> items = item -> null;

    private Wrapper() {
    }
}
