/*
 * Mutable day, hour, minute and second fields, all boxed Integers.
 */
package app.booking.core;

public interface TimeFields {
    Integer getDay();

    void setDay(Integer value);

    Integer getHour();

    void setHour(Integer value);

    Integer getMinute();

    void setMinute(Integer value);

    Integer getSecond();

    void setSecond(Integer value);
}
