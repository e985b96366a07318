// Stand-in for Volley's VolleyError.
package d.a.b;

/**
 * Carries no networkResponse, unlike Volley's VolleyError.
 */
public class u extends Exception {
    public u() {
    }

    public u(String message) {
        super(message);
    }

    public u(Throwable cause) {
        super(cause);
    }
}
