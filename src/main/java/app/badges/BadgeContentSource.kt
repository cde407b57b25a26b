package app.badges

/** What a badge counts (SearchResultRenderer kind 7 shows [count]). */
interface BadgeContentSource {
    val count: Int
}
