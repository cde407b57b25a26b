package app.auth

/**
 * A marker the app module registers once; it carries only the kind it was built with.
 */
class EmptyMarker(val kind: Int)
