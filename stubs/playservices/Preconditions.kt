// Stands in for play-services-basement's Preconditions and SafeParcelable, which
// app/common/AppUtils.kt's helper copies name; the build does not serve that library.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())
}
