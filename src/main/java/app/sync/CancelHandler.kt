package app.sync

class CancelHandler(
    val semaphore: SemaphoreImpl,
    val waiter: SemaphoreWaiter,
    val mode: Int
) : (Throwable) -> Unit {
    // Mode 0 only releases for the waiter's owner; any other mode records the owner first.
    override fun invoke(e: Throwable) {
        when (mode) {
            0 -> semaphore.cancelWaiter(waiter.owner)
            else -> {
                // The owner is stored before cancelWaiter runs, so the cancel sees it already
                // recorded.
                SemaphoreImpl.ownerUpdater.set(semaphore, waiter.owner)
                semaphore.cancelWaiter(waiter.owner)
            }
        }
    }
}
