// Stand-in for Firebase Instance ID's token provider interface (FirebaseInstanceIdInternal).
package d.d.b.y.a;

import d.d.a.b.k.i_2;

public interface a {
    i_2<String> b();
}
