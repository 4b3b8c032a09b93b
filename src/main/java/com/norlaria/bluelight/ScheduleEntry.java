/*
 * Holds one schedule entry: an id, a name, an enabled flag, and start and end times kept as
 * separate hour and minute ints. All values are set in the constructor and only read back through
 * getters.
 */
package com.norlaria.bluelight;

public final class ScheduleEntry {
    /**
     * No range checks are made, so hours and minutes keep whatever values the caller passes,
     * including negatives.
     */
    private int id, startMinute, startHour,
            endHour, endMinute;
    private boolean enabled;
    private String name;

    /**
     * The arguments follow the timer_table columns, which differs from the field declarations, so
     * pass values in this order.
     */
    public ScheduleEntry(int id, String name, boolean enabled,
                         int startHour, int startMinute,
                         int endHour, int endMinute) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    /**
     * End may be earlier than start, because nothing here orders the two times.
     */
    public final int getEndHour() {
        return endHour;
    }

    public final int getEndMinute() {
        return endMinute;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getStartHour() {
        return startHour;
    }

    public final int getStartMinute() {
        return startMinute;
    }
}
