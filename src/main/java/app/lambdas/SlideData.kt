/*
 * Holds a slide-offset function and an animation spec with value equality: two instances are equal
 * when both fields are equal. The hash is slideOffset's hash times 31 plus the spec's hash.
 */
package app.lambdas

import animation.AnimationSpec

class SlideData(
    animationSpec: AnimationSpec,
    slideOffset: SlideOffsetLambda
) {
    /**
     * The field is typed as a general function even though the constructor requires a
     * SlideOffsetLambda.
     */
    val slideOffset: Function1<Any?, Any?> = slideOffset
    val animationSpec: AnimationSpec = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlideData) {
            return false
        }
        if (slideOffset != other.slideOffset) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = slideOffset.hashCode() * 31 + animationSpec.hashCode()

    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
