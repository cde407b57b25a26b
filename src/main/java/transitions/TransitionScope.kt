/*
 * Names Compose's AnimatedVisibilityScope TransitionScope for transition code.
 */
package transitions

typealias TransitionScope = androidx.compose.animation.AnimatedVisibilityScope
