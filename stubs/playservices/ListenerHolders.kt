// Stands in for play-services-base's listener holders (com.google.android.gms.common.api.internal),
// which app/common/AppUtils.kt's helper copies name; the build does not serve that library.
package com.google.android.gms.common.api.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class ListenerHolder<L : Any>(private var listener: L?, private val executor: Executor, private val listenerType: String) {
    val listenerKey: ListenerKey<L>? get() = listener?.let { ListenerKey(it, listenerType) }

    /**
     * The library takes a Notifier and calls its onNotifyListenerFailed when the listener was
     * cleared; this stub takes a lambda and just skips the call.
     */
    fun notifyListener(notifier: (L) -> Unit) = executor.execute { listener?.let(notifier) }

    fun clear() {
        listener = null
    }

    data class ListenerKey<L : Any>(val listener: L, val listenerType: String)
}

object ListenerHolders {
    fun <L : Any> createListenerHolder(listener: L, looper: Looper, listenerType: String): ListenerHolder<L> =
        ListenerHolder(listener, Handler(looper)::post, listenerType)

    fun <L : Any> createListenerHolder(listener: L, executor: Executor, listenerType: String): ListenerHolder<L> =
        ListenerHolder(listener, executor, listenerType)

    fun <L : Any> createListenerKey(listener: L, listenerType: String): ListenerHolder.ListenerKey<L> {
        require(listenerType.isNotEmpty()) { "Given String is empty or null" }
        return ListenerHolder.ListenerKey(listener, listenerType)
    }
}
