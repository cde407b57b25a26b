/*
 * Single contract combining binding, observing and full routing.
 */
package app.booking.core;

public interface Listener extends Binder, Observer, FullRouter {
}
