// Stands in for the play-services-base / play-services-basement types that app/common/AppUtils.kt's
// helper copies name (Status, ApiException, ListenerHolders, Preconditions, SafeParcelable); the
// build does not serve those libraries. Plain holders with the same members, nothing more.
package com.google.android.gms.common.api

import android.app.PendingIntent

open class Status(val statusCode: Int, val statusMessage: String? = null, val resolution: PendingIntent? = null)

open class ApiException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage ?: ""}") {
    val statusCode: Int get() = status.statusCode
}

class ResolvableApiException(status: Status) : ApiException(status) {
    val resolution: PendingIntent? get() = status.resolution
}
