// Stand-in for Play services' LocationCallback.
package d.d.a.b.g;

import com.google.android.gms.location.LocationResult;

public abstract class b_2 {
    /**
     * Abstract here, while Play services gives it an empty default body.
     */
    public abstract void a(LocationResult result);
}
