package app.account

import app.resource.Failure

/** A failed result that carries only [message], for a request the screen refuses to send. */
fun Failure(message: String): Failure<Nothing> = Failure(null, IllegalStateException(message))
