// Stand-in for FirebaseMessaging: one per app, a background executor, and this install's push token (random, made once).
package com.google.firebase.messaging;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import d.d.b.i_2;

public final class FirebaseMessaging {
    private static final Map<i_2, FirebaseMessaging> a = new HashMap<>();
    public d.d.b.y.a.a b;
    public final Executor h = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging");
        t.setDaemon(true);
        return t;
    });
    private String i;

    public static synchronized FirebaseMessaging getInstance(i_2 app) {
        app.b();
        return a.computeIfAbsent(app, x -> new FirebaseMessaging());
    }

    // The push token: "<installation id>:APA91b<random>", like FCM's.
    public synchronized String a() {
        if (i == null) {
            // The token is made locally and never registered. A real FCM token is issued by the
            // servers and can be used to reach this install.
            i = c(16) + ":APA91b" + c(100);
        }
        return i;
    }

    private static String c(int bytes) {
        byte[] r = new byte[bytes];
        new SecureRandom().nextBytes(r);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(r);
    }
}
