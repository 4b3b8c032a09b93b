/*
 * Holds one filter profile's settings as a value. The constructor sets every field and the class
 * has only getters, so nothing here changes a profile after it is built; a change means building a
 * new instance. MyDatabase seeds the first profile.
 */
package com.norlaria.bluelight;

public final class FilterProfile
{
    private float alpha;
    private int color;
    private boolean dimmed;
    private int brightness;
    private int iconId;
    /**
     * The seeded default profile takes id 1, and it is inserted only when the DAO count is zero.
     */
    private int id;
    private int intensity;
    /**
     * Stored as passed with no null check, so getName returns whatever the caller supplied.
     */
    private String name;
    private boolean scheduled;
    private int temperature;
    /**
     * min and intensity are independent ints, and nothing here keeps min at or below intensity;
     * the default uses 10 and 40.
     */
    private int min;
    private boolean visible;
    
    /**
     * Arguments are stored as given, with no range or null checks. The seeded default uses id 1,
     * intensity 40, min 10, brightness 10, alpha 0.0f and temperature 300. Its iconId is whatever
     * resource id the caller passes; the default uses R.id.moon.
     */
    public FilterProfile(final int id, final String name, final int color, final int intensity, final int min, final boolean dimmed, final int brightness, final boolean scheduled, final float alpha, final int temperature, final int iconId, final boolean visible) {
        super();
        this.id = id;
        this.name = name;
        this.color = color;
        this.intensity = intensity;
        this.min = min;
        this.dimmed = dimmed;
        this.brightness = brightness;
        this.scheduled = scheduled;
        this.alpha = alpha;
        this.temperature = temperature;
        this.iconId = iconId;
        this.visible = visible;
    }
    
    public final float getAlpha() {
        return this.alpha;
    }
    
    public final boolean getDimmed() {
        return this.dimmed;
    }
    
    public final int getBrightness() {
        return this.brightness;
    }
    
    public final boolean getScheduled() {
        return this.scheduled;
    }
    
    public final int getColor() {
        return this.color;
    }
    
    public final int getIconId() {
        return this.iconId;
    }
    
    public final boolean getVisible() {
        return this.visible;
    }
    
    public final int getId() {
        return this.id;
    }
    
    public final int getIntensity() {
        return this.intensity;
    }
    
    public final int getMin() {
        return this.min;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final int getTemperature() {
        return this.temperature;
    }
}
