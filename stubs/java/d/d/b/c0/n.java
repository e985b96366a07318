// Stand-in for FirebaseMessaging's token-fetch Runnable: sets the install's push token on the task.
package d.d.b.c0;

import com.google.firebase.messaging.FirebaseMessaging;

import d.d.a.b.k.j;

public final class n implements Runnable {
    private final FirebaseMessaging a;
    private final j<String> b;

    public n(FirebaseMessaging messaging, j<String> source) {
        a = messaging;
        b = source;
    }

    @Override
    public void run() {
        // An exception here leaves the task incomplete; Firebase sets it on the task.
        b.b(a.a());
    }
}
