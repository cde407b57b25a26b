package app.sync

// Reference to createSegment: builds a new segment linked to the previous one.
object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * New segments always get 0 as the third constructor argument.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
