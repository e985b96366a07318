/*
 * Computes a straight-line distance; for example, (0, 0) to (3, 4) gives sqrt(9 + 16) = 5.
 */
package app.screens;

public class DistanceUtils {

    // Euclidean distance between (a, b) and (p, q)
    public static double distance(double a, double b, double p, double q)
    {
        double multiple1, multiple2;
        multiple1 = Math.pow(p - a, 2.0);
        multiple2 = Math.pow(q - b, 2.0);
        return Math.sqrt(multiple2 + multiple1);
    }
}
