// Stands in for Play services' TaskExecutors (MAIN_THREAD as field a).
package a5;

public final class k_2 {
    public static final i4.a_2 a = new i4.a_2();
}
