/*
 * Packs many small callbacks into one function object: kind picks the branch and subject is cast
 * to whatever that branch needs, so a subject of the wrong type fails with a ClassCastException
 * when invoked. invoke returns the Boolean from evaluate for kinds 0 to 3, 16 and 17. It returns
 * Unit after runAction for the side-effect kinds, and a built or read value for the rest. evaluate
 * holds the transition check, click handlers, a focus-target search and text resets. runAction
 * holds invalidations, toggles, a frame-clock resume, change dispatch, a subcompose reset and a
 * LocalManager update that every unlisted kind falls into.
 */
package app.lambdas

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import common.Shared
import contexts.EmptyContext
import draw.DrawCacheNode
import draw.GraphicsScope
import fields.HolderSession
import focusing.FocusSearch
import focusing.FocusTarget
import focusing.RequestFocusLambda
import foundation.ClickNode
import foundation.CombinedClickNode
import foundation.FocusRequestNode
import gesture.GestureHolder
import gesture.GestureIdle
import hashing.SlotMap
import holders.ValueHolder
import ime.InputConnectionHost
import ime.InputMethodHost
import layout.SlotState
import layout.SubcomposeHolder
import lists.Lists
import locals.LocalKey
import locals.LocalManager
import modifier.ModifierNode
import nested.NestedDispatcher
import nested.NestedNode
import node.CompatNode
import node.DelegatingNode
import node.LayoutTreeNode
import node.NodeTraversal
import node.NodeUpdates
import observer.ScopeMap
import observer.StateObserver
import packing.Packing
import platform.Locals
import platform.OwnerView
import resolved.ResolvedValue
import ripple.AnimatedSource
import ripple.AnimatedSourceImpl
import runtime.CombinedKey
import runtime.CompositionScheduler
import runtime.ComputedState
import runtime.GroupKeyInfo
import runtime.GroupMultiMap
import runtime.PendingGroups
import runtime.SchedulerState
import scroll.Orientation
import scroll.ScrollableNode
import switches.SwitchDrawNode
import switches.SwitchNode
import text.AnnotatedTextNode
import text.TextNode
import textfield.ScrollerPosition
import textfield.TextFieldStateHolder
import toggle.ToggleNode
import transition.DecaySpec
import transition.StateTransition
import unit.Density
import unit.PackedValue
import unit.SizePair
import vector.VectorPainterNode
import vectors.ObjectVector

class ActionLambda(val subject: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2, 3 -> evaluate()
            4, 5 -> {
                runAction()
                Unit
            }
            // Kind 6 builds a new HolderSession on every call, paired with the empty context.
            6 -> HolderSession(subject as ValueHolder, EmptyContext.INSTANCE)
            7 -> {
                runAction()
                Unit
            }
            8 -> {
                // Kind 8 accepts a null subject and then returns null; otherwise the state's
                // current value is cast to a list, which may itself be null.
                val state = subject as ComputedState<*>?
                if (state != null) state.value as List<*>? else null
            }
            9 -> subject as ResolvedValue?
            10 -> {
                runAction()
                Unit
            }
            11 -> (subject as TextFieldStateHolder).layoutResult()
            // Kind 12 creates a fresh scroller position for the given orientation, starting at
            // offset 0.
            12 -> ScrollerPosition(subject as Orientation, 0.0f)
            13 -> {
                // Kind 13 packs the pair's two components into one value with Packing.pack, first
                // component then second.
                val pair = subject as SizePair
                val packed = Packing.pack(pair.first, pair.second)
                PackedValue(packed)
            }
            14 -> {
                // Kind 14 looks up the Android input method service from the host view's context
                // and casts it to InputMethodManager.
                val systemService = (subject as InputMethodHost).view.context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            // Kind 15 wraps the host view in a basic input connection; the false argument marks it
            // as not a full editor.
            15 -> BaseInputConnection((subject as InputConnectionHost).view, false)
            16, 17 -> evaluate()
            18, 19 -> {
                runAction()
                Unit
            }
            // Kind 20 requires the concrete AnimatedSourceImpl and returns its animatable's
            // current value as a Float.
            20 -> (((subject as AnimatedSource) as AnimatedSourceImpl).animatable.currentValue() as Number).toFloat()
            21 -> {
                // groups the key infos by their (joined) key; repeated keys collect into a list
                val pending = subject as PendingGroups
                val size = pending.keyInfos.size
                // The map is sized for the number of key infos, which is the most entries it can
                // end up with.
                val map = SlotMap<Any, Any?>(size)
                val keyInfos = pending.keyInfos
                val count = keyInfos.size
                for (index in 0 until count) {
                    val keyInfo = keyInfos[index] as GroupKeyInfo
                    var value: Any? = keyInfo
                    val objectKey = keyInfo.objectKey
                    val key = keyInfo.key
                    // A non-null objectKey is combined with key, so infos with equal keys but
                    // different object keys land in separate entries.
                    val mapKey: Any = if (objectKey != null) CombinedKey(key, keyInfo.objectKey) else key
                    // findInsertIndex returns the occupied slot for a present key, or a negative
                    // value whose bitwise inverse is the free slot to fill; for example -4 means
                    // insert at slot 3.
                    val slot = map.findInsertIndex(mapKey)
                    val isNew = slot < 0
                    val existing = if (isNew) null else map.values[slot]
                    // Worked example: three infos sharing key 5 store the first info, then a
                    // two-element list of the first and second, then that same list with the third
                    // appended.
                    if (existing != null) {
                        value = if (existing is MutableList<*>) {
                            val group = existing as MutableList<Any?>
                            group.add(value)
                            group
                        } else {
                            Lists.mutableOf(existing, value)
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        map.keys[insertAt] = mapKey
                        map.values[insertAt] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                GroupMultiMap(map)
            }
            22, 23 -> {
                runAction()
                Unit
            }
            24 -> {
                // Kind 24 creates the node's graphics scope on first use and stores it on the
                // node, so later calls return the same instance.
                val node = subject as DrawCacheNode
                var scope = node.graphicsScope
                if (scope == null) {
                    scope = GraphicsScope()
                    node.graphicsScope = scope
                }
                // The owner's graphics context is fetched only while the scope has none, and
                // releaseLayers runs before the new context is assigned.
                if (scope.graphicsContext == null) {
                    val graphicsContext = (NodeTraversal.requireOwner(node) as OwnerView).graphicsContext
                    scope.releaseLayers()
                    scope.graphicsContext = graphicsContext
                }
                scope
            }
            25 -> {
                runAction()
                Unit
            }
            // Kind 26 returns the dispatcher's scope; the only other kind reaching here, 27, asks
            // the node for its nested scope.
            26, 27 -> when (kind) {
                26 -> (subject as NestedDispatcher).scope
                else -> (subject as NestedNode).nestedScope()
            }
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Kinds 0 to 3 and 16 have their own branches; kind 17 and any other kind fall to the last
     * branch and treat subject as an AnnotatedTextNode.
     */
    fun evaluate(): Boolean = when (kind) {
        0 -> {
            // Kind 0 is true only when the current state and the target state are both the
            // PostExit object itself, compared by identity.
            val transition = subject as StateTransition<*>
            val current = transition.currentState()
            val exit = VisibilityPhase.PostExit
            current === exit && transition.targetState.value === exit
        }
        // Kinds 1 and 2 run their click callback and always report true; a missing long-click
        // callback is skipped but still reports true.
        1 -> {
            (subject as ClickNode).onClick.invoke()
            true
        }
        2 -> {
            (subject as CombinedClickNode).onLongClick?.invoke()
            true
        }
        // Kind 3 looks for a FocusTarget, first along the requester's own node and its delegates,
        // then among its children; both phases only follow nodes whose kindSet has the 0x400 bit.
        3 -> {
            val requester: ModifierNode = subject as FocusRequestNode
            val enterAction = RequestFocusLambda.INSTANCE
            var target: FocusTarget? = null

            // the node itself and its delegates come first
            var current: ModifierNode? = requester.node
            // Holds delegates still to visit when one node has more than one delegate carrying the
            // bit; it is created only when first needed.
            var stack: ObjectVector<ModifierNode>? = null
            while (current != null) {
                if (current is FocusTarget) {
                    target = current
                    break
                }
                // A delegating node with exactly one matching delegate is followed straight into
                // it. With two or more, every matching delegate is pushed and current is cleared,
                // so they are visited from the stack with the last pushed first.
                if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                    var delegate = current.delegate
                    var found = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            found++
                            if (found == 1) {
                                current = delegate
                            } else {
                                if (stack == null) {
                                    stack = ObjectVector<ModifierNode>(arrayOfNulls(16))
                                }
                                if (current != null) {
                                    stack.add(current)
                                    current = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // found == 1 skips the pop so the single delegate is examined next; with no
                    // match, or after several were pushed, the next node comes from the stack.
                    if (found == 1) {
                        continue
                    }
                }
                current = NodeTraversal.pop(stack)
            }

            // then the children, depth first
            if (target == null) {
                val self = requester.node
                if (!self.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // branches is a depth-first work stack seeded with the node's own child, or with
                // its children through NodeTraversal.addChildren when it has no child.
                val branches = ObjectVector<ModifierNode>(arrayOfNulls(16))
                val child = self.child
                if (child == null) {
                    NodeTraversal.addChildren(branches, self)
                } else {
                    branches.add(child)
                }
                search@ while (branches.isNotEmpty()) {
                    val popped = branches.removeAt(branches.size - 1)
                    // When aggregateChildKindSet lacks the bit, nothing in this chain carries it,
                    // so only the popped node's children are queued.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeTraversal.addChildren(branches, popped)
                        continue
                    }
                    // Otherwise the chain is walked to its first node carrying the bit. That node
                    // and its delegates are searched as in the first phase, and then the chain is
                    // left without queuing its children.
                    var node: ModifierNode? = popped
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            var delegates: ObjectVector<ModifierNode>? = null
                            while (node != null) {
                                if (node is FocusTarget) {
                                    target = node
                                    break@search
                                }
                                if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                    var delegate = node.delegate
                                    var found = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            found++
                                            if (found == 1) {
                                                node = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = ObjectVector<ModifierNode>(arrayOfNulls(16))
                                                }
                                                if (node != null) {
                                                    delegates.add(node)
                                                    node = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (found == 1) {
                                        continue
                                    }
                                }
                                node = NodeTraversal.pop(delegates)
                            }
                            break
                        }
                        node = node.child
                    }
                }
            }

            // No target yields false. A focusable target is passed to
            // androidx.compose.ui.focus.a_2.q, a non-focusable one to FocusSearch.findEnterChild
            // with 7 and the enter lambda, and that call's result is returned.
            if (target == null) {
                false
            } else if (target.fetchFocusProperties().canFocus) {
                androidx.compose.ui.focus.a_2.q(target)
            } else {
                FocusSearch.findEnterChild(target, 7, enterAction)
            }
        }
        16 -> {
            // Kind 16 clears the substitution first, then invalidates semantics, measurement and
            // draw so each reflects the cleared value.
            val node = subject as TextNode
            node.substitution = null
            NodeUpdates.invalidateSemantics(node)
            NodeUpdates.invalidateMeasurement(node)
            NodeUpdates.invalidateDraw(node)
            true
        }
        else -> {
            // The same reset, applied to an annotated text node.
            val node = subject as AnnotatedTextNode
            node.substitution = null
            NodeUpdates.invalidateSemantics(node)
            NodeUpdates.invalidateMeasurement(node)
            NodeUpdates.invalidateDraw(node)
            true
        }
    }

    /**
     * Runs the side-effect kinds; kind 28 has its own branch and every kind not listed is handled
     * as a LocalManager update.
     */
    fun runAction() {
        when (kind) {
            4 -> {
                val node = subject as ScrollableNode
                // Kind 4 reads the current density local and installs a new spline decay spec
                // built from it, replacing the fling behavior's previous spec on every call.
                val density = NodeUpdates.currentValueOf(node, Locals.density) as Density
                val fling = node.flingBehavior
                val decay = SplineDecaySpec(density)
                fling.decaySpec = DecaySpec(decay)
            }
            5 -> {
                val drawNode = (subject as androidx.compose.foundation.lazy.layout.a_2).j
                if (drawNode != null) {
                    NodeUpdates.invalidateDraw(drawNode)
                }
            }
            7 -> {
                // Kind 7 hands the callback the opposite of the current value but does not change
                // value itself.
                val node = subject as ToggleNode
                node.onValueChange.invoke(!node.value)
            }
            10 -> {
                // Kind 10 resets the gesture state to the idle singleton.
                val holder = subject as GestureHolder
                val idle = GestureIdle.INSTANCE
                holder.state.value = idle
            }
            18 -> {
                val node = subject as SwitchNode
                // Kind 18 flips the stored Boolean in place; a value that is not a Boolean fails
                // the cast.
                val toggled = !(node.checked.value as Boolean)
                node.checked.value = toggled
            }
            19 -> NodeUpdates.invalidateDraw(subject as SwitchDrawNode)
            22 -> {
                // Kind 22 takes the pending frame continuation under stateLock. If the state is
                // ShuttingDown or earlier, a cancellation carrying closeCause is thrown instead,
                // and the continuation has already been taken by then.
                val scheduler = subject as CompositionScheduler
                val continuation = synchronized(scheduler.stateLock) {
                    val pending = scheduler.takeFrameContinuation()
                    if ((scheduler.state.value as SchedulerState) <= SchedulerState.ShuttingDown) {
                        throw Shared.cancellation(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            scheduler.closeCause
                        )
                    }
                    pending
                }
                // Resuming happens after the lock is released, and only when a continuation was
                // pending.
                continuation?.resumeWith(Result.success(Unit))
            }
            23 -> {
                do {
                    // Kind 23 passes every invalidated element of each scope map to that map's
                    // onChanged under the scopeMaps lock, and repeats the pass while drainChanges
                    // returns true.
                    val observer = subject as StateObserver
                    synchronized(observer.scopeMaps) {
                        // While a pass is running, a nested call sees sending set, skips its own
                        // pass and goes straight to drainChanges.
                        if (!observer.sending) {
                            observer.sending = true
                            try {
                                val maps = observer.scopeMaps
                                val count = maps.size
                                if (count > 0) {
                                    val content = maps.content
                                    var i = 0
                                    do {
                                        val scopeMap = content[i] as ScopeMap
                                        val set = scopeMap.invalidated
                                        val elements = set.elements
                                        val metadata = set.metadata
                                        // The last long of metadata is not scanned as a group;
                                        // with three longs, groups 0 and 1 are read, and an array
                                        // of fewer than two longs skips the scan.
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var group = 0
                                            // scan the control bytes, eight slots per long
                                            while (true) {
                                                var slot = metadata[group]
                                                // Groups failing this mask test are skipped without
                                                // reading any of their elements.
                                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // slotCount is 8 for groups before lastIndex and 7
                                                    // for lastIndex itself: with group 2 and lastIndex 2
                                                    // the difference 0 inverts to -1, whose top bit
                                                    // shifted down gives 1.
                                                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                    for (j in 0 until slotCount) {
                                                        // A low byte under 128 marks a slot to dispatch; its
                                                        // element index is group times eight plus j, so
                                                        // group 1 and j 2 read element 10.
                                                        if ((slot and 0xffL) < 128L) {
                                                            val element = elements[(group shl 3) + j]
                                                            scopeMap.onChanged.invoke(element)
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    // A partial group can only be the last one, so the
                                                    // scan ends there.
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastIndex) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Each map's invalidated set is emptied once its elements
                                        // have been handed to onChanged.
                                        set.clear()
                                    } while (++i < count)
                                }
                            } finally {
                                // Reset in finally so a throwing callback does not leave every
                                // later pass skipped.
                                observer.sending = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(subject as StateObserver))
            }
            25 -> {
                val painter = subject as VectorPainterNode
                // Kind 25 bumps invalidateCount only when it equals drawCount, so repeated calls
                // before a draw add one: with drawCount 3 and count 3 the count becomes 4, and a
                // second call leaves it at 4.
                if (painter.drawCount == painter.invalidateCount.getCount()) {
                    val next = painter.invalidateCount.getCount() + 1
                    painter.invalidateCount.setCount(next)
                }
            }
            28 -> {
                val state = (subject as SubcomposeHolder).state()
                val root = state.root
                val size = root.foldedChildren().size
                // Kind 28 acts only when reusableCount differs from the root's folded child count;
                // then every slot is forced to recompose and a remeasure is requested unless one
                // is already pending.
                if (state.reusableCount != size) {
                    val iterator = state.nodeStates.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as SlotState).forceRecompose = true
                    }
                    if (!root.isMeasurePending()) {
                        LayoutTreeNode.requestRemeasure(state.root, false, 7)
                    }
                }
            }
            else -> {
                val manager = subject as LocalManager
                // The fallback clears the invalidated flag first, then pairs each inserted or
                // removed node with the key at the same index in the matching key vector.
                manager.invalidated = false
                // Consumers from both passes collect here so each gets updateConsumer once, and
                // only after all four vectors are cleared.
                val set = HashSet<CompatNode>()
                val insertedNodes = manager.insertedNodes
                val insertedCount = insertedNodes.size
                val insertedKeys = manager.insertedKeys
                if (insertedCount > 0) {
                    val nodes = insertedNodes.content
                    var i = 0
                    do {
                        val layoutNode = nodes[i] as LayoutTreeNode
                        val key = insertedKeys.content[i] as LocalKey
                        // For inserted layout nodes the search starts at the head of
                        // layoutNode.nodes, and only when that head is attached.
                        val head = layoutNode.nodes.head
                        if (head.isAttached) {
                            LocalManager.invalidateConsumers(head, key, set)
                        }
                    } while (++i < insertedCount)
                }
                // Node and key vectors are cleared together so their indices stay paired for the
                // next batch.
                insertedNodes.clear()
                insertedKeys.clear()
                val removedNodes = manager.removedNodes
                val removedCount = removedNodes.size
                val removedKeys = manager.removedKeys
                if (removedCount > 0) {
                    val nodes = removedNodes.content
                    var index = 0
                    do {
                        val node: ModifierNode = nodes[index] as CompatNode
                        val key = removedKeys.content[index] as LocalKey
                        // Removed entries are searched from the node itself, and only while it is
                        // still attached.
                        if (node.isAttached) {
                            LocalManager.invalidateConsumers(node, key, set)
                        }
                    } while (++index < removedCount)
                }
                removedNodes.clear()
                removedKeys.clear()
                for (node in set) {
                    node.updateConsumer()
                }
            }
        }
    }
}
