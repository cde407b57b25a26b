/*
 * Logger that dispatches a Route directly, later or now.
 */
package app.booking.core;

public interface Dispatcher extends Logger {
    void dispatch(Route route);

    void dispatchLater(Route route);

    void dispatchNow(Route route);
}
