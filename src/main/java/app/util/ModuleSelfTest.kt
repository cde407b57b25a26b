package app.util

/**
 * Checks, when a model's companion loads, that its sample value can be built and printed.
 */
fun moduleSelfTest(sample: Any) {
    check(sample.toString().isNotEmpty())
}
