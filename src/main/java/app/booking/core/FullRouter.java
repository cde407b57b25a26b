/*
 * Joins the Router and Navigator contracts under one type.
 */
package app.booking.core;

public interface FullRouter extends Router, Navigator {
}
