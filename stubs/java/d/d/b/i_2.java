// Stand-in for FirebaseApp: the default app with its options (no database URL, project "your-project-id") and components.
package d.d.b;

public final class i_2 {
    private static i_2 a;
    public final a c_4 = new a(null, "your-project-id");
    public final b d_4 = new b();

    private i_2() {
    }

    public static synchronized i_2 c() {
        // Made on first use; Firebase's getInstance throws IllegalStateException when the default
        // app was never initialized.
        if (a == null) {
            a = new i_2();
        }
        return a;
    }

    // Checks the app was not deleted; nothing deletes the app here.
    public void b() {
    }

    // FirebaseOptions: c_4 database URL, g project id.
    public static final class a {
        public final String c_4;
        public final String g;

        public a(String databaseUrl, String projectId) {
            c_4 = databaseUrl;
            g = projectId;
        }
    }

    // ComponentRuntime: holds the Realtime Database component.
    public static final class b {
        private final d.d.b.s.i_2 a = new d.d.b.s.i_2();

        public <T> T a(Class<T> type) {
            return type.isInstance(a) ? type.cast(a) : null;
        }
    }
}
