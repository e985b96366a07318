package app.screens;

public class DistanceUtils {

    // Euclidean distance between (a, b) and (p, q)
    public static double distance(double a, double b, double p, double q)
    {
        double distance, multiple1, multiple2;
        multiple1 = Math.pow((double) p - a, 2.0);
        multiple2 = Math.pow((double) q - b, 2.0);
        distance = Math.sqrt(multiple2 + multiple1);

        return distance;
    }
}
