/*
 * Minimal logging contract taking one message string.
 */
package app.booking.core;

public interface Logger {
    void log(String message);
}
