/*
 * Carries a Ktor HttpResponse as an Outcome value.
 */
package app.net.model

import io.ktor.client.statement.HttpResponse

class ResponseWrapper(val response: HttpResponse) : Outcome
