package app.init

import app.init.CameraPositionState

/**
 * Receiver block that leaves a [CameraPositionState] unchanged.
 */
object NoOpConsumer : (CameraPositionState) -> Unit {
    /**
     * The argument is ignored, so the state is neither read nor changed.
     */
    override fun invoke(result: CameraPositionState) = Unit
}
