// Stand-in for Play services' LocationRequest: priority, interval, fastest interval, number of updates.
package com.google.android.gms.location;

public class LocationRequest {
    public int j = 102;
    public long d = 3600000L;
    public long c = 600000L;
    public int e = Integer.MAX_VALUE;

    /**
     * Accepts any priority value. Play services' LocationRequest throws IllegalArgumentException
     * for a priority it does not know.
     */
    public LocationRequest j(int priority) {
        j = priority;
        return this;
    }

    public LocationRequest d(long intervalMs) {
        d = intervalMs;
        return this;
    }

    public LocationRequest c(long fastestIntervalMs) {
        c = fastestIntervalMs;
        return this;
    }

    public LocationRequest e(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        }
        e = numUpdates;
        return this;
    }
}
