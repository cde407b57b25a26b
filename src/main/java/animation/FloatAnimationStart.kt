package animation

internal class FloatAnimationStart(private val owner: ProgressAnimationState) : suspend (w6.L_2) -> Unit {
    override suspend fun invoke(scope: w6.L_2) {
        // Sets progress to 1.0, the same end value AnimateSequence animates toward.
        owner.progress.f(1.0f)
    }
}
