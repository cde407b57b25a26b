/*
 * Suspends on the remote's awaitUnit before signing the repository's user out.
 */
package app.auth

fun signOutLambda(owner: AuthRepository): suspend () -> Unit = {
    owner.remote.awaitUnit()
    owner.signOut()
}
