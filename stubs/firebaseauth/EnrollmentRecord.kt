// Stands in for firebase-auth's obfuscated multi-factor enrollment record, which
// app/common/AppUtils.kt's toMultiFactorInfo helper copy reads; firebase-auth is not served.
package com.google.android.gms.internal.firebase_auth_api

class zzafq(
    private val enrolledAt: Long,
    private val totpInfo: Any?,
    private val displayName: String?,
    private val mfaEnrollmentId: String,
    private val phoneInfo: String?,
) {
    fun zza(): Long = enrolledAt
    fun zzb(): Any? = totpInfo
    fun zzc(): String? = displayName
    fun zzd(): String = mfaEnrollmentId
    fun zze(): String? = phoneInfo
}
