package app.order

import app.resource.Async

/** A submit button's state: the result of its last press. */
data class SubmitButtonState(val result: Async)
