/*
 * Alias for Ktor's HttpRequestBuilder, the mutable description of a request.
 */
package httprequest

typealias HttpRequestBuilder = io.ktor.client.request.HttpRequestBuilder
