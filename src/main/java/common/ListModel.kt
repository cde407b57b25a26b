package common

/** What a result list shows: its rows, or a message when there are none. */
data class ListModel(val items: List<Any?>, val message: String? = null)

/** Which part of a list screen shows: the rows, progress, or the message. */
enum class ListPhase {
    Content,
    Loading,
    Message,
}
