// Stand-in for Volley's Header: one HTTP header name and value.
package d.a.b;

/**
 * Has no equals or hashCode, unlike Volley's Header, so two headers with the same name and value
 * compare unequal.
 */
public final class h_2 {
    public final String a_4;
    public final String b;

    public h_2(String name, String value) {
        a_4 = name;
        b = value;
    }

    @Override
    public String toString() {
        return a_4 + ": " + b;
    }
}
