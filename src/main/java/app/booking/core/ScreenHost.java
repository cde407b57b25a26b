/*
 * Logger that hosts a screen. It exposes a StateFlow state holder, registers callbacks by key or
 * in bulk, and returns a ScreenHost from withDefaults.
 */
package app.booking.core;

import kotlin.jvm.functions.Function1;
import state.StateFlow;

public interface ScreenHost extends Logger {
    ScreenHost withDefaults();

    void observe(String key, Function1 callback);

    void observeAll(Function1[] callbacks, Function1 callback);

    StateFlow getStateHolder();
}
