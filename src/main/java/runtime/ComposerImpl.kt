/*
 * Gives the Compose runtime's Composer the local name ComposerImpl.
 */
package runtime

typealias ComposerImpl = androidx.compose.runtime.Composer
