// Stand-in for Play services' FusedLocationProviderClient, over android.location.LocationManager (GPS, then network).
package d.d.a.b.g;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import d.d.a.b.k.i_2;
import d.d.a.b.k.j;

@SuppressLint("MissingPermission")
public class a {
    private final LocationManager a;

    public a(Activity activity) {
        a = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    // Last known location: GPS first, then network; null when neither has one.
    public i_2<Location> c() {
        Location l = a.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (l == null) {
            l = a.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        j<Location> s = new j<>();
        s.b(l);
        return s.a;
    }

    // Updates from GPS when enabled, else network, on the looper; stops after the request's number of updates.
    public void d(final LocationRequest request, final b_2 callback, Looper looper) {
        // Returns nothing here, where Play services returns a Task; and only one provider feeds
        // updates, so with GPS enabled no network fix arrives, while the fused provider combines
        // sources.
        String provider = a.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        a.requestLocationUpdates(provider, request.d, 0f, new LocationListener() {
            private int n;

            @Override
            public void onLocationChanged(Location location) {
                if (n >= request.e) {
                    return;
                }
                if (++n == request.e) {
                    a.removeUpdates(this);
                }
                callback.a(new LocationResult(Collections.singletonList(location)));
            }
        }, looper);
    }
}
