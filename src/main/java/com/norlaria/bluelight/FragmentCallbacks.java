/*
 * Host contract that lets fragments and observers start the filter service without knowing the
 * activity, plus a static helper that stands in for a Kotlin default argument when called from
 * Java.
 */
package com.norlaria.bluelight;

/**
 * What the fragments and observers need from their host activity: starting the filter service.
 */
public interface FragmentCallbacks {
    /**
     * Starts BluelightService with the given action; a null action starts it without one.
     */
    void startBluelightService(String action);

    /**
     * Java's way to call startBluelightService with its default action: bit 1 of mask leaves the
     * action null.
     */
    final class ServiceControlCompanion {
        private ServiceControlCompanion() {
        }

        /**
         * Example: mask 1 calls startBluelightService(null) whatever action holds, and mask 0
         * passes action through unchanged.
         */
        public static void startService(FragmentCallbacks callbacks, String action, int mask, Object marker) {
            callbacks.startBluelightService((mask & 1) != 0 ? null : action);
        }
    }
}
