/*
 * Logger that pops, pushes or replaces a Route and presents a Screen.
 */
package app.booking.core;

public interface Router extends Logger {
    void pop(Route route);

    void present(Screen screen);

    void push(Route route);

    void replace(Route route);
}
