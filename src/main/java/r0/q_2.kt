/*
 * Bundles many small callbacks into one function object: the integer tag a picks the behaviour,
 * and the fields b and c hold captured values that are cast back to the expected types on each
 * call. invoke is the single entry point. It either handles the argument inline or casts it and
 * forwards to a, b or d, which switch on the same tag again. a registers callbacks or observers
 * and returns a Y.S value; b draws through G0.e0_2.l; d runs on completion with an optional
 * Throwable. The largest branch, tag 9, picks the font closest to a requested weight and style,
 * loads it through a cache and falls back to platform typefaces. Each tag expects specific runtime
 * types in b, c and the argument, and a mismatch raises ClassCastException from the casts.
 */
package r0

import G0.f0_2

import J0.M0_2
import J0.N1_2
import J0.O1_2
import J0.d0_2
import J0.e0_2
import J0.i0_2
import J0.n0_2
import J0.p0_2

import Y.x1_2

import android.content.Context
import android.graphics.Typeface
import android.view.Choreographer
import android.view.MotionEvent

import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import io.ktor.http.content.OutgoingContent
import javax.net.ssl.X509TrustManager

import kotlin.jvm.internal.Lambda

import w.z0_2

/**
 * Shared function object: [a] selects which behaviour runs, [b] and [c] hold the captured values.
 */
class q_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles the tags invoke routes here with a Y.T_2 scope, which the body never reads: 3, 4,
     * 13, 15, 16, 19 and 20, the last falling into the else branch. Each branch registers or
     * attaches something and returns the Y.S value built for that tag.
     */
    fun a(scope: Y.T_2): Y.S {
        return when (a) {
            3 -> {
                val context = b as Context
                val callbacks = c as d0_2
                // Registration goes through applicationContext, not the given context; the
                // original context and the callbacks are then handed to w.U_2 with tag 8.
                context.applicationContext.registerComponentCallbacks(callbacks)
                w.U_2(8, context, callbacks)
            }
            4 -> {
                val context = b as Context
                val callbacks = c as e0_2
                // Same steps as tag 3, but for an e0_2 and with tag 9 passed to w.U_2.
                context.applicationContext.registerComponentCallbacks(callbacks)
                w.U_2(9, context, callbacks)
            }
            13 -> {
                val popup = b as i1.s_2
                // The position provider is set before n() is called, so n() runs with the new
                // provider already in place.
                popup.setPositionProvider(c as i1.u_2)
                popup.n()
                i1.g_2()
            }
            15 -> {
                val navController: NavHostController = b as Z1.K_2
                val owner = c as androidx.lifecycle.v_2
                // Nothing happens when the same owner is passed again. On a change, the shared
                // observer s is removed from the previous owner's lifecycle, if there was one, and
                // added to the new owner's, so after a switch s is left only on the new lifecycle.
                if (owner != navController.o) {
                    val previousOwner = navController.o
                    val observer = navController.s
                    if (previousOwner != null) {
                        // The safe call skips removal when the previous owner exposes no
                        // lifecycle.
                        previousOwner.lifecycle?.c(observer)
                    }
                    navController.o = owner
                    owner.lifecycle.a(observer)
                }
                z0_2()
            }
            16 -> {
                w.U_2(11, b as x1_2, c as a2.i_2)
            }
            19 -> {
                val state = c as c5.h_2
                val entry = b as Z1.l_2
                // The observer is built with tag 3 and captures both the state and the entry; it
                // is added to entry.w, and the entry and observer are then handed to w.U_2 with
                // tag 12.
                val observer = androidx.lifecycle.f_2(3, state, entry)
                entry.w.a(observer)
                w.U_2(12, entry, observer)
            }
            else -> {
                val holder = b as c5.k_2
                // Reached for tag 20 and any other tag routed here: an observer built with tag 4
                // over the holder and the captured x1_2 is added to holder.a.w, and the pair goes
                // to w.U_2 with tag 13.
                val observer = androidx.lifecycle.f_2(4, holder, c as x1_2)
                holder.a.w.a(observer)
                w.U_2(13, holder, observer)
            }
        }
    }

    /**
     * Forwards to G0.e0_2.l with the captured f0_2, zeros for the two middle arguments and 4 as
     * the last. Only the fifth argument differs: field C of an r_2 for tag 0, and field S of a Y_2
     * for any other tag, which from invoke means tag 1.
     */
    fun b(scope: G0.e0_2) {
        when (a) {
            0 -> G0.e0_2.l(scope, b as f0_2, 0, 0, (c as r_2).C, 4)
            else -> G0.e0_2.l(scope, b as f0_2, 0, 0, (c as Y_2).S, 4)
        }
    }

    /**
     * Completion handler that receives a Throwable or null. Tags 21, 25 and 26 act only when error
     * is non-null; every other branch ignores the argument and releases or removes what b and c
     * captured.
     */
    fun d(error: Throwable?) {
        when (a) {
            5 -> {
                val session = b as M0_2
                // Under the session.c lock, e is set, any connection held by d is passed to d.a
                // and cleared, and d is dropped. Doing all of this under one lock means code
                // holding the same lock never sees e set while d still points at a holder.
                synchronized(session.c) {
                    session.e = true
                    val connectionHolder = session.d
                    if (connectionHolder != null) {
                        val connection = connectionHolder.b
                        if (connection != null) {
                            connectionHolder.a(connection)
                            connectionHolder.b = null
                        }
                    }
                    session.d = null
                }
                (c as i0_2).b.a.g()
            }
            6 -> {
                val owner = b as n0_2
                val callback = c as Choreographer.FrameCallback
                // The frame callback is removed from v while holding the owner's e lock.
                synchronized(owner.e) {
                    owner.v.remove(callback)
                }
            }
            // removeFrameCallback is called on field a of the p0_2, with no locking.
            7 -> (b as p0_2).a.removeFrameCallback(c as Choreographer.FrameCallback)
            21 -> {
                // A null error means normal completion, so nothing happens; otherwise z5.b_2.e is
                // passed to y.a of the captured n5.d_2.
                if (error != null) {
                    (b as n5.d_2).y.a(z5.b_2.e)
                }
            }
            24 -> {
                val logger = b as u5.d_2
                val requestLog = (c as StringBuilder).toString()
                // The collected text goes through v6.i_2.H0 and is appended with a newline to the
                // logger's buffer b before logger.a() is called, so a() runs with the line already
                // buffered.
                val trimmed = v6.i_2.H0(requestLog).toString()
                logger.b.append(trimmed).append('\n')
                logger.a()
            }
            25 -> {
                // The same error is passed to both captured M_2 objects, b first and then c.
                if (error != null) {
                    (b as io.ktor.utils.io.M_2).a(error)
                    (c as io.ktor.utils.io.M_2).a(error)
                }
            }
            26 -> {
                // Same pattern as tag 25, calling m on both captured E_2 objects.
                if (error != null) {
                    (b as io.ktor.utils.io.E_2).m(error)
                    (c as io.ktor.utils.io.E_2).m(error)
                }
            }
            // removeCallbacks is called on field c of the x6.d_2 with the captured Runnable.
            28 -> (b as x6.d_2).c.removeCallbacks(c as Runnable)
            else -> (b as G6.d_2).f(c)
        }
    }

    /**
     * Tags 0 and 1 go to b; tags 3, 4, 13, 15, 16, 19 and 20 go to a; tags 5 to 7, 21, 24 to 26,
     * 28 and all tags outside 0 to 28 go to d. Tags 2, 8 to 12, 14, 17, 18, 22, 23 and 27 are
     * handled inline.
     */
    override fun invoke(argument: Any?): Any? {
        return when (a) {
            0 -> b(argument as G0.e0_2)
            1 -> b(argument as G0.e0_2)
            2 -> {
                val event = argument as MotionEvent
                val filter = c as D0.G_2
                // actionMasked 0 is ACTION_DOWN. Only the down event stores the filter's Boolean
                // in the F_2's b, as 2 for true and 3 for false. Later events in the gesture still
                // reach the filter, but their result is discarded.
                if (event.actionMasked == 0) {
                    (b as D0.F_2).b = if (filter.b.invoke(event) as Boolean) 2 else 3
                } else {
                    filter.b.invoke(event)
                }
                Unit
            }
            3 -> a(argument as Y.T_2)
            4 -> a(argument as Y.T_2)
            5 -> d(argument as Throwable?)
            6 -> d(argument as Throwable?)
            7 -> d(argument as Throwable?)
            8 -> {
                val owner = argument as J0.p_2
                val composition = b as O1_2
                // Nothing is done once composition.c is set. Otherwise the new content always
                // replaces e. On the first call, while d is still null, the owner's lifecycle is
                // saved in d and the composition is added to it. On later calls the content is
                // pushed to composition.b.b at once, but only if the lifecycle state is at least
                // CREATED.
                if (!composition.c) {
                    val lifecycle = owner.a.lifecycle
                    @Suppress("UNCHECKED_CAST")
                    val content = c as Function2<Any?, Any?, Unit>
                    composition.e = content
                    if (composition.d == null) {
                        composition.d = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.b() >= androidx.lifecycle.n_2.CREATED) {
                        // The N1_2 built with tag 1 from the composition and the content is
                        // wrapped by g0.a_2 and passed to composition.b.b.
                        composition.b.b(g0.a_2(-2000640158, N1_2(composition, content, 1), true))
                    }
                }
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val onAsyncCompletion = argument as Function1<Any?, Unit>
                // Resolves a font request. For a W0.w_2 family it picks fonts by weight and style
                // and loads them through the cache, and the loop below always leaves a result or
                // throws. Any other family goes to the platform typeface code after it.
                // onAsyncCompletion is used only when some font has to be loaded later.
                val resolver = b as W0.u_2
                val adapter = resolver.d
                val request = c as W0.M_2
                val loader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = request.a
                var result: Any? = null
                if (family is W0.w_2) {
                    var fonts: List<*> = family.c
                    val weight = request.b
                    val style = request.c
                    // The first pass keeps fonts whose weight equals the requested one and whose
                    // style matches according to W0.A_2.a.
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        val fontImpl = font as X0.b_2
                        if (fontImpl.e == weight && W0.A_2.a(fontImpl.f, style)) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        // No exact match: narrow to the requested style, then pick the closest weight
                        val styleMatching = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (W0.A_2.a((font as X0.b_2).f, style)) {
                                styleMatching.add(font)
                            }
                        }
                        // If no font has the requested style, all fonts stay candidates so the
                        // weight search still has something to choose from.
                        if (!styleMatching.isEmpty()) {
                            fonts = styleMatching
                        }
                        val targetWeight = weight.a
                        if (weight.a(W0.D_2.b) < 0) {
                            // Lighter than normal: prefer the closest lighter weight
                            var closestBelow: W0.D_2? = null
                            var closestAbove: W0.D_2? = null
                            // One pass tracks the heaviest weight below the target and the
                            // lightest weight above it; an exact match sets both and stops the
                            // pass. Example: a target of 300 with fonts at 200, 400 and 500 ends
                            // with closestBelow 200 and closestAbove 400, and 200 is chosen.
                            for (i in 0 until fonts.size) {
                                val fontWeight = (fonts[i] as X0.b_2).e
                                if (fontWeight.a < targetWeight) {
                                    if (closestBelow == null || fontWeight.a > closestBelow.a) {
                                        closestBelow = fontWeight
                                    }
                                } else {
                                    // This point is reached only when the weight is not below the
                                    // target, so the test holds just for an exact match.
                                    if (fontWeight.a <= targetWeight) {
                                        closestBelow = fontWeight
                                        closestAbove = fontWeight
                                        break
                                    }
                                    if (closestAbove == null || fontWeight.a < closestAbove.a) {
                                        closestAbove = fontWeight
                                    }
                                }
                            }
                            // Prefers the lighter side; closestAbove is used only when no font is
                            // lighter than the target.
                            val selectedWeight = closestBelow ?: closestAbove
                            // Every font with the chosen weight is kept, so all of them are tried
                            // in order by the loading loop.
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as X0.b_2).e == selectedWeight) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val mediumWeight = W0.D_2.c
                            if (weight.a(mediumWeight) > 0) {
                                // Heavier than medium: prefer the closest heavier weight
                                var closestBelow: W0.D_2? = null
                                var closestAbove: W0.D_2? = null
                                // Same scan as in the lighter branch. With a target of 800 and
                                // fonts at 400, 700 and 900, it ends with closestBelow 700 and
                                // closestAbove 900, and 900 wins.
                                for (i in 0 until fonts.size) {
                                    val fontWeight = (fonts[i] as X0.b_2).e
                                    if (fontWeight.a < targetWeight) {
                                        if (closestBelow == null || fontWeight.a > closestBelow.a) {
                                            closestBelow = fontWeight
                                        }
                                    } else {
                                        if (fontWeight.a <= targetWeight) {
                                            closestBelow = fontWeight
                                            closestAbove = fontWeight
                                            break
                                        }
                                        if (closestAbove == null || fontWeight.a < closestAbove.a) {
                                            closestAbove = fontWeight
                                        }
                                    }
                                }
                                // Prefers the heavier side; closestBelow is used only when nothing
                                // is at or above the target.
                                val selectedWeight = closestAbove ?: closestBelow
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as X0.b_2).e == selectedWeight) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Normal to medium: first look among weights up to medium
                                var closestBelow: W0.D_2? = null
                                var closestAbove: W0.D_2? = null
                                for (i in 0 until fonts.size) {
                                    val fontWeight = (fonts[i] as X0.b_2).e
                                    // Fonts heavier than D_2.c are skipped in this pass, so the
                                    // choice stays at or below that weight whenever such a font
                                    // exists.
                                    if (fontWeight.a <= mediumWeight.a) {
                                        if (fontWeight.a < targetWeight) {
                                            if (closestBelow == null || fontWeight.a > closestBelow.a) {
                                                closestBelow = fontWeight
                                            }
                                        } else {
                                            if (fontWeight.a <= targetWeight) {
                                                closestBelow = fontWeight
                                                closestAbove = fontWeight
                                                break
                                            }
                                            if (closestAbove == null || fontWeight.a < closestAbove.a) {
                                                closestAbove = fontWeight
                                            }
                                        }
                                    }
                                }
                                // The closest weight at or above the target within the limit wins,
                                // otherwise the closest lighter one.
                                val selectedWeight = closestAbove ?: closestBelow
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as X0.b_2).e == selectedWeight) {
                                        matching.add(font)
                                    }
                                }
                                if (matching.isEmpty()) {
                                    // Nothing up to medium: fall back to weights from medium upwards
                                    val minimumWeight = W0.D_2.c
                                    var fallbackBelow: W0.D_2? = null
                                    var fallbackAbove: W0.D_2? = null
                                    for (i in 0 until fonts.size) {
                                        val fontWeight = (fonts[i] as X0.b_2).e
                                        // This runs only when the pass above found nothing, which
                                        // means no font sits at or below D_2.c; every font scanned
                                        // here is therefore heavier than that weight.
                                        if (minimumWeight == null || fontWeight.a >= minimumWeight.a) {
                                            if (fontWeight.a < targetWeight) {
                                                if (fallbackBelow == null || fontWeight.a > fallbackBelow.a) {
                                                    fallbackBelow = fontWeight
                                                }
                                            } else {
                                                if (fontWeight.a <= targetWeight) {
                                                    fallbackBelow = fontWeight
                                                    fallbackAbove = fontWeight
                                                    break
                                                }
                                                if (fallbackAbove == null || fontWeight.a < fallbackAbove.a) {
                                                    fallbackAbove = fontWeight
                                                }
                                            }
                                        }
                                    }
                                    // As in the previous pass, the closest weight at or above the
                                    // target is preferred.
                                    val fallbackWeight = fallbackAbove ?: fallbackBelow
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as X0.b_2).e == fallbackWeight) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Walks the matching fonts in order until one yields a value. pendingFonts
                    // collects the async fonts with no cache entry that are passed on the way.
                    val cache = adapter.a
                    val fontCount = matching.size
                    var pendingFonts: MutableList<W0.r_2>? = null
                    var index = 0
                    while (true) {
                        val pair: Pair<List<W0.r_2>?, Any?>
                        // When every candidate has been skipped, createDefaultTypeface builds the
                        // value from the request instead.
                        if (index < fontCount) {
                            val font = matching[index] as W0.r_2
                            val loadingStrategy = (font as W0.b_2).a
                            // A loadingStrategy of 0 is loaded at once and must succeed, 1 may
                            // fail and be skipped, and 2 is only taken from the cache or deferred;
                            // any other value throws.
                            if (loadingStrategy != 0) {
                                if (loadingStrategy == 1) {
                                    // Optional font: a failed load is cached as missing and the next candidate is tried
                                    val cached = synchronized(cache.c) {
                                        val key = W0.l_2(font)
                                        var entry = cache.a.a(key) as W0.k_2?
                                        if (entry == null) {
                                            entry = cache.b.a(key) as W0.k_2?
                                        }
                                        entry
                                    }
                                    val loaded: Any?
                                    if (cached != null) {
                                        loaded = cached.a
                                    } else {
                                        // runCatching turns any load failure into null, and the
                                        // outcome, null included, is passed to W0.n_2.a together
                                        // with the cache.
                                        loaded = runCatching { (loader as W0.d_2).b(font) }.getOrNull()
                                        W0.n_2.a(cache, font, loader, loaded)
                                    }
                                    if (loaded == null) {
                                        index++
                                        continue
                                    }
                                    // K3.a_2.t1 builds the value from the request's d, the loaded
                                    // font, the font itself and the request's weight and style;
                                    // the pendingFonts gathered so far travel with it.
                                    pair = Pair(pendingFonts, K3.a_2.t1(request.d, loaded, font, request.b, request.c))
                                } else {
                                    if (loadingStrategy != 2) {
                                        throw IllegalStateException("Unknown font type $font")
                                    }
                                    // Async font: use the cached result, otherwise queue it for loading
                                    val key = W0.l_2(font)
                                    val cached = synchronized(cache.c) {
                                        var entry = cache.a.a(key) as W0.k_2?
                                        if (entry == null) {
                                            entry = cache.b.a(key) as W0.k_2?
                                        }
                                        entry
                                    }
                                    if (cached == null) {
                                        if (pendingFonts == null) {
                                            // T3.d_2.A starts the list with this font, and later
                                            // cache misses are appended, keeping the order in
                                            // which they were met.
                                            pendingFonts = T3.d_2.A(font)
                                        } else {
                                            pendingFonts.add(font)
                                        }
                                        index++
                                        continue
                                    }
                                    val loaded = cached.a
                                    // A cached entry holding null is skipped like a failed load
                                    // and is not queued.
                                    if (loaded == null) {
                                        index++
                                        continue
                                    }
                                    pair = Pair(pendingFonts, K3.a_2.t1(request.d, loaded, font, request.b, request.c))
                                }
                            } else {
                                // Blocking font: a failure to load is an error
                                val cached = synchronized(cache.c) {
                                    val key = W0.l_2(font)
                                    var entry = cache.a.a(key) as W0.k_2?
                                    if (entry == null) {
                                        entry = cache.b.a(key) as W0.k_2?
                                    }
                                    entry
                                }
                                val loaded: Any?
                                if (cached != null) {
                                    loaded = cached.a
                                } else {
                                    loaded = try {
                                        (loader as W0.d_2).b(font)
                                    } catch (e: Exception) {
                                        // Any Exception from the loader is rethrown with the font
                                        // named in the message, so a blocking font never falls
                                        // through to the next candidate.
                                        throw IllegalStateException("Unable to load font $font", e)
                                    }
                                    W0.n_2.a(cache, font, loader, loaded)
                                }
                                if (loaded == null) {
                                    throw IllegalStateException("Unable to load font $font")
                                }
                                pair = Pair(pendingFonts, K3.a_2.t1(request.d, loaded, font, request.b, request.c))
                            }
                        } else {
                            pair = Pair(pendingFonts, createDefaultTypeface.invoke(request))
                        }
                        val pending = pair.first
                        val firstLoaded = pair.second
                        // With no pending async fonts, the result is a W0.P_2 holding the loaded
                        // value and true. Otherwise a W0.j_2 captures the pending list, the value
                        // found so far, the request, the cache, the completion callback and the
                        // loader. K3.a_2.O0 is called with adapter.b and a W0.x_2 over that state,
                        // and the caller gets a W0.O_2 wrapping the same state.
                        if (pending == null) {
                            result = W0.P_2(firstLoaded, true)
                            break
                        }
                        val asyncState = W0.j_2(pending, firstLoaded, request, adapter.a, onAsyncCompletion, loader)
                        K3.a_2.O0(adapter.b, null, 4, W0.x_2(asyncState, null), 1)
                        result = W0.O_2(asyncState)
                        break
                    }
                }
                // Only families other than W0.w_2 reach here. A null family or a W0.o_2 gets a
                // typeface for the weight and style with no family name, a W0.E_2 gets a
                // sans-serif family, and any other type throws below.
                if (result == null) {
                    val platformResolver = resolver.e
                    val typefaceFactory = platformResolver.a
                    val style = request.c
                    val weight = request.b
                    val platformResult: W0.P_2?
                    if (family == null || family is W0.o_2) {
                        // typefaceFactory.a chooses between A2.x_2.n and A2.x_2.o; only the o path
                        // maps the weight to a named sans-serif variant.
                        val typeface = when (typefaceFactory.a) {
                            0 -> A2.x_2.n(null, weight, style)
                            else -> A2.x_2.o(null, weight, style)
                        }
                        platformResult = W0.P_2(typeface, true)
                    } else if (family !is W0.E_2) {
                        platformResult = null
                    } else {
                        val typeface: Typeface?
                        when (typefaceFactory.a) {
                            0 -> typeface = A2.x_2.n("sans-serif", weight, style)
                            else -> {
                                // Integer division buckets weights by hundreds: 0 to 199 gives
                                // thin, 200 to 399 light, 500 to 599 medium, and 800 to 1099
                                // black. Every other value, including 400 and 600 to 799, gives
                                // plain sans-serif. For weight 550 the bucket is 5, so
                                // sans-serif-medium is tried.
                                val weightBucket = weight.a / 100
                                val familyName: String
                                if (weightBucket >= 0 && weightBucket < 2) {
                                    familyName = "sans-serif-thin"
                                } else if (2 <= weightBucket && weightBucket < 4) {
                                    familyName = "sans-serif-light"
                                } else if (weightBucket != 4) {
                                    if (weightBucket == 5) {
                                        familyName = "sans-serif-medium"
                                    } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                        familyName = "sans-serif-black"
                                    } else {
                                        familyName = "sans-serif"
                                    }
                                } else {
                                    familyName = "sans-serif"
                                }
                                // Discard the named typeface when it only resolves to a default one
                                var candidate: Typeface? = null
                                if (familyName.length != 0) {
                                    candidate = A2.x_2.o(familyName, weight, style)
                                    if (candidate == Typeface.create(Typeface.DEFAULT, J2.f_2.s(weight, style))
                                        || candidate == A2.x_2.o(null, weight, style)) {
                                        candidate = null
                                    }
                                }
                                // A rejected candidate falls back to plain sans-serif for the same
                                // weight and style.
                                if (candidate == null) {
                                    candidate = A2.x_2.o("sans-serif", weight, style)
                                }
                                typeface = candidate
                            }
                        }
                        platformResult = W0.P_2(typeface, true)
                    }
                    // Only a family that is not null, not a W0.o_2 and not a W0.E_2 arrives here
                    // without a result.
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                result
            }
            10 -> {
                val fontResult = argument as W0.Q
                val cacheHolder = b as W0.N_2
                val request = c as W0.M_2
                // Under the cacheHolder.a lock, a result whose b() is true is stored for the
                // request through cacheHolder.b.b; otherwise cacheHolder.b.c is called with the
                // request.
                synchronized(cacheHolder.a) {
                    if (fontResult.b()) {
                        cacheHolder.b.b(request, fontResult)
                    } else {
                        cacheHolder.b.c(request)
                    }
                }
                Unit
            }
            11 -> {
                val command = argument as Y0.i_2
                // The command identical to the captured one in b is marked with " > ", and the
                // others get three spaces so the lines stay aligned.
                val prefix = if ((b as Y0.i_2) === command) " > " else "   "
                val builder = StringBuilder().append(prefix)
                // Commit and composing-text commands print only the text length and the cursor
                // position, not the text itself. Other known types use their own toString, and
                // unknown ones use their class name.
                val description: String = when (command) {
                    is Y0.a_2 -> Z1.x_2.o(
                        StringBuilder("CommitTextCommand(text.length=").append(command.a.a.length).append(", newCursorPosition="),
                        command.b,
                        ')',
                    )
                    is Y0.D_2 -> Z1.x_2.o(
                        StringBuilder("SetComposingTextCommand(text.length=").append(command.a.a.length).append(", newCursorPosition="),
                        command.b,
                        ')',
                    )
                    is Y0.C_2 -> command.toString()
                    is Y0.g_2 -> command.toString()
                    is Y0.h_2 -> command.toString()
                    is Y0.E_2 -> command.toString()
                    is Y0.l_2 -> command.toString()
                    is Y0.f_2 -> command.toString()
                    else -> {
                        // simpleName is null for anonymous classes, hence the fallback text.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            12 -> {
                val modifier = argument as Modifier
                (b as I0.M_2).A0(modifier.l(c as Modifier))
                Unit
            }
            13 -> a(argument as Y.T_2)
            14 -> {
                val builder = argument as Z1.O_2
                // Fields a and b of the d_2 are reset to -1 before Z1.b_2.v fills them, then
                // copied into options e and f; options g and h are set to -1 directly.
                val animationBuilder = Z1.d_2()
                animationBuilder.a = -1
                animationBuilder.b = -1
                Z1.b_2.v.invoke(animationBuilder)
                val options = builder.a
                options.e = animationBuilder.a
                options.f = animationBuilder.b
                options.g = -1
                options.h = -1
                val destination = b as Z1.F_2
                if (destination is Z1.H_2) {
                    val navController = c as NavHostController
                    // Walks Z1.D_2.c(destination) and stops at the first element equal to b of
                    // navController.h(). Only if the walk ends without a match does builder.d get
                    // the start id, with f and g taken from a b0_2 filled by Z1.b_2.w.
                    val iterator = Z1.D_2.c(destination).iterator()
                    // Pop up to the start destination unless the current graph is already in the hierarchy
                    while (true) {
                        if (!iterator.hasNext()) {
                            val startId = N1.d_2.c(navController.j()).v
                            builder.d = startId
                            builder.f = false
                            val popUpToBuilder = Z1.b0_2()
                            Z1.b_2.w.invoke(popUpToBuilder)
                            builder.f = popUpToBuilder.a
                            builder.g = popUpToBuilder.b
                            break
                        }
                        val parent = iterator.next() as Z1.F_2
                        val current = navController.h()
                        // When h() returns null, the comparison is against null and never matches,
                        // so the walk continues.
                        if (parent == current?.b) {
                            break
                        }
                    }
                }
                Unit
            }
            15 -> a(argument as Y.T_2)
            16 -> a(argument as Y.T_2)
            17 -> {
                val activityResult = argument as f.a_2
                val resultCode = activityResult.a
                // -1 is Activity.RESULT_OK. On success, Login.a(), the code and the result's b are
                // passed to i on j() of the X2.x_2; any other code finishes the H_2.
                if (resultCode == -1) {
                    (b as X2.x_2).j().i(O2.h_2.Login.a(), resultCode, activityResult.b)
                } else {
                    (c as androidx.fragment.app.H_2).finish()
                }
                Unit
            }
            18 -> {
                val state = argument as c5.c_2
                // The a_2.a instance runs b, a c5.b_2 passes its a to c, and any other state is
                // ignored.
                if (state == c5.a_2.a) {
                    (b as Function0<*>).invoke()
                } else if (state is c5.b_2) {
                    @Suppress("UNCHECKED_CAST")
                    (c as Function1<Any?, Any?>).invoke(state.a)
                }
                Unit
            }
            19 -> a(argument as Y.T_2)
            20 -> a(argument as Y.T_2)
            21 -> d(argument as Throwable?)
            22 -> {
                val headers: Q5.w_2 = argument as B5.n_2
                // e is called first with the captured B5.m_2 and then with the content's c().
                headers.e(b as B5.m_2)
                headers.e((c as OutgoingContent).c())
                Unit
            }
            23 -> {
                val tlsBuilder = argument as J5.F_2
                val source = (b as io.ktor.client.engine.cio.o_2).e.b
                // Copies the engine config's e.b into the builder: first e6.e_2.O with source.a
                // and tlsBuilder.a, then fields b, d and e, and finally c after the check below.
                e6.e_2.O(source.a, tlsBuilder.a)
                tlsBuilder.b = source.b
                tlsBuilder.d = source.d
                var serverName = source.e
                tlsBuilder.e = serverName
                val trustManager = source.c
                // A non-null trust manager that is not an X509TrustManager throws before anything
                // is written to c; null is accepted.
                if (trustManager != null && trustManager !is X509TrustManager) {
                    throw IllegalStateException(
                        "Failed to set [trustManager]: $trustManager. Only [X509TrustManager] supported."
                    )
                }
                tlsBuilder.c = trustManager
                // With no configured server name, the hostName of i on the I5.p_2 in c is used,
                // and this final assignment overwrites the earlier one.
                if (serverName == null) {
                    serverName = (c as I5.p_2).i.hostName
                }
                tlsBuilder.e = serverName
                Unit
            }
            24 -> d(argument as Throwable?)
            25 -> d(argument as Throwable?)
            26 -> d(argument as Throwable?)
            27 -> {
                val span = argument as io.sentry.U_2
                // domain_name always receives the captured string. dns_addresses is set only for a
                // non-empty list, formatted by e6.g_2.e0 with io.sentry.okhttp.c_2.b.
                span.z(b as String, "domain_name")
                val addresses = c as List<*>
                if (!addresses.isEmpty()) {
                    span.z(e6.g_2.e0(addresses, null, null, null, io.sentry.okhttp.c_2.b, 31), "dns_addresses")
                }
                Unit
            }
            28 -> d(argument as Throwable?)
            else -> d(argument as Throwable?)
        }
    }
}
