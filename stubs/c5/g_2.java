// Stands in for FirebaseApp: one default app whose component runtime (d) hands out Remote Config.
package c5;

public final class g_2 {
    private static final g_2 instance = new g_2();

    public final Components d = new Components();

    /** getInstance */
    public static g_2 b() {
        return instance;
    }

    /** checkNotDeleted */
    public final void a() {
    }

    public static final class Components {
        private final i6.j_2 remoteConfig = new i6.j_2();

        public Object a(Class type) {
            return type == i6.j_2.class ? remoteConfig : null;
        }
    }
}
