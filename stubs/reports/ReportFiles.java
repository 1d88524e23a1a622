// Stands in for the crash-report file store's constants (read by SortComparator kinds 4 and up).
package reports;

public final class ReportFiles {
    public static int prefixLength;
}
