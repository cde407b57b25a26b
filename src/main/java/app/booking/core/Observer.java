/*
 * Navigator that also accepts an attached Action.
 */
package app.booking.core;

import format.structure.Action;

public interface Observer extends Navigator {
    void attach(Action action);
}
