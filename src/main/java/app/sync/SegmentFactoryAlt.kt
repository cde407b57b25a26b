/*
 * Creates a SemaphoreSegment from an id and previous segment.
 */
package app.sync

object SegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
