// Stands in for firebase-auth's multi-factor info types and its enrollment record (zzafq), which
// app/common/AppUtils.kt's toMultiFactorInfo helper copy names; firebase-auth is not served.
package com.google.firebase.auth

abstract class MultiFactorInfo(val uid: String, val displayName: String?, val enrollmentTimestamp: Long) {
    abstract val factorId: String
}

class PhoneMultiFactorInfo(uid: String, displayName: String?, enrollmentTimestamp: Long, val phoneNumber: String) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp) {
    override val factorId: String get() = "phone"
}

class TotpMultiFactorInfo(uid: String, displayName: String?, enrollmentTimestamp: Long, val totpInfo: Any) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp) {
    override val factorId: String get() = "totp"
}
