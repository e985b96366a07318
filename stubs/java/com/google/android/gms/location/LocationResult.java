// Stand-in for Play services' LocationResult: the fixes of one delivery.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    public final List<Location> a;

    public LocationResult(List<Location> locations) {
        a = locations;
    }

    public Location c() {
        return a.isEmpty() ? null : a.get(a.size() - 1);
    }
}
