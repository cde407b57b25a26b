/*
 * Composable body that builds a semantics modifier, a remembered fling behavior and a remembered
 * page-content factory, then hands them to CoroutineBridge.lazyContent. Two remembered slots are
 * read in a fixed order: the first holds an AnimationStateNode rebuilt when the spring animation
 * or interaction source changes, and the second holds a PagerContentFactory rebuilt when any
 * content parameter changes. The order of the rememberedValue calls must stay the same, because
 * the composer matches remembered slots by position.
 */
package ui.pager

import androidx.compose.runtime.Composer
import w.AnimationSpecs
import w.SpringAnimation
import app.ui.picker.CalendarDate
import app.ui.picker.PageLayout
import app.ui.picker.PageSize
import decay.SpringSpec
import gestures.FlingBehavior
import interaction.InteractionSource
import lists.CoroutineBridge
import modifiers.Modifier
import runtime.ComposerConstants
import runtime.ComposerImpl
import semantics.FontFamilyResolver
import snapping.AnimationStateNode
import snapping.FloatLerp
import snapping.ScrollAnimationSpec

class PagerContentLambda(
    val source: InteractionSource,
    val pageRange: IntRange,
    val pagerState: PageSize,
    val layoutInfo: PageLayout,
    val onPageChange: (Any) -> Any,
    val scrollConfig: CalendarDate,
    val duration: Long?,
    val colors: ColorScheme,
    val shape: ShapeSpec,
    val contentPadding: PaddingSpec,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed for this group and the composer allows skipping it.
        if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = FontFamilyResolver.semantics(Modifier.Empty, false, OrderStore.TextStyleLambda)
            val springSpec = SpringSpec(1.0f, 0.1f)

            val springAnimation = SpringAnimation(springSpec)

            val composerImpl = composer as ComposerImpl
            // A new SpringAnimation is built on every composition, so changed() compares it by
            // equality with the stored one; the node is rebuilt when it or the source differs.
            val flingInputsChanged = composerImpl.changed(springAnimation) or composerImpl.changed(source)
            var animatedScrollState = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // EMPTY marks a slot never written, so the first composition always builds the node.
            if (flingInputsChanged || animatedScrollState === empty) {
                val scrollSpec0 = ScrollAnimationSpec(source, FloatLerp.INSTANCE)

                val pagerState0 = PagerScrollState(scrollSpec0)

                val animationState = AnimationSpecs.spring(400.0f, null, 5)

                val animationStateNode = AnimationStateNode(
                    pagerState0, springAnimation, animationState
                )

                composerImpl.updateRememberedValue(animationStateNode)
                animatedScrollState = animationStateNode
            }
            // The remembered node is the FlingBehavior passed to lazyContent.
            val flingBehavior = animatedScrollState as FlingBehavior

            // Non-short-circuit or makes every changed call run and record its parameter, keeping
            // the composer's change tracking in step even after one input is already known to
            // differ.
            val contentInputsChanged = composerImpl.changedInstance(pageRange) or
                composerImpl.changedInstance(pagerState) or
                composerImpl.changed(layoutInfo) or
                composerImpl.changed(onPageChange) or
                composerImpl.changed(scrollConfig) or
                composerImpl.changed(duration) or
                composerImpl.changedInstance(colors) or
                composerImpl.changed(shape) or
                composerImpl.changed(contentPadding)
            var scrollState = composerImpl.rememberedValue()
            if (contentInputsChanged || scrollState === empty) {
                scrollState = PagerContentFactory(
                    pageRange,
                    pagerState,
                    layoutInfo,
                    onPageChange,
                    scrollConfig,
                    duration,
                    colors,
                    shape,
                    contentPadding,
                    0
                )
                composerImpl.updateRememberedValue(scrollState)
            }

            // The remembered factory is cast to a one-argument function and used as the list
            // content, together with the semantics modifier, source and fling behavior.
            CoroutineBridge.lazyContent(
                modifier,
                source,
                null, false, null, null, flingBehavior, false, scrollState as (Any?) -> Any?,
                composerImpl, 0, 188
            )
        }
    }
}
