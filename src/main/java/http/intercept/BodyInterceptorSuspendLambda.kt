package http.intercept

import httpresponse.HttpResponse

// Response handler that does nothing with the response.
suspend fun BodyInterceptorSuspendLambda(response: HttpResponse) {
}
