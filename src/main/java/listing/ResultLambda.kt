package listing

import app.resource.ListHolder

/** The content key of a results list (kind 4): the list's data, so a refresh of the same results keeps its content. */
class ResultLambda(kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = if (state is ListHolder) state.data else state
}
