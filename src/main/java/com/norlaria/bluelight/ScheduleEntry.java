package com.norlaria.bluelight;

/**
 * Fields are assigned only in the constructor, so an instance never changes after it is built.
 */
public final class ScheduleEntry {
    private int id, endHour, startHour,
            startTemperature, endTemperature;
    private boolean enabled;
    private String name;

    /**
     * The argument order (name before enabled, hours before temperatures) differs from the field
     * declarations, so pass values in this order.
     */
    public ScheduleEntry(int id, String name, boolean enabled,
                         int startHour, int endHour,
                         int startTemperature, int endTemperature) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.startHour = startHour;
        this.endHour = endHour;
        this.startTemperature = startTemperature;
        this.endTemperature = endTemperature;
    }

    public final int getStartTemperature() {
        return startTemperature;
    }

    public final int getEndTemperature() {
        return endTemperature;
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

    public final int getEndHour() {
        return endHour;
    }
}
