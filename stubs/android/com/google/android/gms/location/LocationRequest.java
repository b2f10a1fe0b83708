// Stands in for play-services-location's LocationRequest (see LocationServices.kt): the priority,
// interval, duration and granularity a location request carries, with the served class's setters
// and Builder. Java, so Kotlin callers may also use its getters/setters as properties.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long intervalMillis = 3600000L;
    private long durationMillis = Long.MAX_VALUE;
    private int granularity = Granularity.GRANULARITY_PERMISSION_LEVEL;

    @Deprecated
    public LocationRequest() {}

    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Any int is stored as the priority here, while the served setter throws
     * IllegalArgumentException for a value that is not one of the PRIORITY_ constants.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * A negative interval is kept as given here; the served setter rejects it with
     * IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public long getInterval() {
        return intervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    /** Updates stop this long after they are requested. */
    public LocationRequest setExpirationDuration(long millis) {
        this.durationMillis = millis;
        return this;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public int getGranularity() {
        return granularity;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.intervalMillis = intervalMillis;
        }

        public Builder setGranularity(int granularity) {
            request.granularity = granularity;
            return this;
        }

        public LocationRequest build() {
            LocationRequest built = new LocationRequest();
            built.priority = request.priority;
            built.intervalMillis = request.intervalMillis;
            built.granularity = request.granularity;
            return built;
        }
    }
}
