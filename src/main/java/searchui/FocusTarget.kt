package searchui

/** What a focus change of the home screen is about. */
enum class FocusTarget { Search }
