/*
 * Logger that closes, moves back, forward or replace, and handles events.
 */
package app.booking.core;

public interface Navigator extends Logger {
    void close();

    void dispatchBack(Route route);

    void dispatchForward(Route route);

    void dispatchReplace(Route route);

    void handle(Event event);
}
