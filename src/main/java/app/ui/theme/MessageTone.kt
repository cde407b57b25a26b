package app.ui.theme

/** How a message reads: plain, or as an error. */
enum class MessageTone {
    Neutral,
    Error,
}
