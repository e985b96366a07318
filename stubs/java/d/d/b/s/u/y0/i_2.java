// Stand-in for Firebase Realtime Database's PushIdGenerator state: random source, last push time, last random digits.
package d.d.b.s.u.y0;

import java.util.Random;

public final class i_2 {
    public static final Random a = new Random();
    public static long b;
    public static final int[] c = new int[12];
}
