// Stands in for the crash-report file store's constants (read by SortComparator kinds 4 and up).
package reports;

import java.nio.charset.Charset;

public final class ReportFiles {
    public static Charset charset = Charset.forName("UTF-8");
    public static int prefixLength;
}
