package app.restaurant.catalog

/** A titled section (SearchResultRenderer kind 3 shows [title] as its header). */
interface AuthMode {
    val title: String
}
