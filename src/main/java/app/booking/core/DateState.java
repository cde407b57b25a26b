/*
 * Mutable date state holding day, month, year and an enabled flag.
 */
package app.booking.core;

public interface DateState {
    Integer getDay();

    Boolean isEnabled();

    Integer getMonth();

    Integer getYear();

    void setDay(Integer value);

    void setEnabled(Boolean enabled);

    void setMonth(Integer value);

    void setYear(Integer value);
}
