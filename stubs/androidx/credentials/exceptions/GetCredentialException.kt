// Stand-in for androidx.credentials.exceptions.GetCredentialException (androidx.credentials:credentials).
package androidx.credentials.exceptions

/**
 * Open and directly constructible here; in androidx.credentials this class is abstract.
 */
open class GetCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())
