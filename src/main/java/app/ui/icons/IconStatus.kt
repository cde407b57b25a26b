package app.ui.icons

/** How a status icon is tinted: the error colour, or the dimmed content colour. */
enum class IconStatus {
    Error,
    Inactive,
}
