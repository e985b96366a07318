// Stand-in for Volley's ByteArrayPool: reuses byte buffers up to a total size limit, oldest dropped first.
package d.a.b.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class c_2 {
    private static final Comparator<byte[]> BY_SIZE = (x, y) -> x.length - y.length;
    private final List<byte[]> a = new ArrayList<>();
    private final List<byte[]> b = new ArrayList<>();
    private final int c;
    private int d;

    public c_2(int sizeLimit) {
        c = sizeLimit;
    }

    public synchronized byte[] a(int len) {
        for (int i = 0; i < b.size(); i++) {
            byte[] buf = b.get(i);
            if (buf.length >= len) {
                d -= buf.length;
                b.remove(i);
                a.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void b(byte[] buf) {
        if (buf == null || buf.length > c) {
            return;
        }
        a.add(buf);
        int pos = Collections.binarySearch(b, buf, BY_SIZE);
        b.add(pos < 0 ? -pos - 1 : pos, buf);
        d += buf.length;
        while (d > c) {
            byte[] oldest = a.remove(0);
            b.remove(oldest);
            d -= oldest.length;
        }
    }
}
