/*
 * Contract for a Router that also binds an Action.
 */
package app.booking.core;

import format.structure.Action;

public interface Binder extends Router {
    void bind(Action action);
}
