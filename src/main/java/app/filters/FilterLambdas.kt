package app.filters

/** Content-type lambda of the suggest screen's chips: every chip has the same (null) content type. */
object FilterLambdas {
    val chips: (Any?) -> Any? = { null }
}
