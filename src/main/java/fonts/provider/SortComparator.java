/*
 * Compares two objects by the ordering that kind selects: byte arrays, station display names,
 * adapter names, file-name prefixes or reversed file names, or it treats everything as equal.
 */
package fonts.provider;

import app.places.StationListItem;

import java.io.File;
import java.util.Comparator;

import placemap.PlaceMapAdapter;
import reports.ReportFiles;

// One comparator class for several orderings; kind picks which one applies.
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                byte[] first = (byte[]) left;
                byte[] second = (byte[]) right;
                // Shorter arrays sort first. Equal lengths compare the first differing byte as a
                // signed value, so {1, 2} against {1, -1} gives 2 - (-1) = 3.
                if (first.length != second.length) {
                    return first.length - second.length;
                }
                for (int i = 0; i < first.length; i++) {
                    byte b = first[i];
                    byte b2 = second[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            case 1:
                return ((StationListItem) left).displayName.compareTo(((StationListItem) right).displayName);
            case 2:
                // Every pair compares equal, so a stable sort keeps the input order.
                return 0;
            case 3:
                return ((PlaceMapAdapter) left).name.compareTo(((PlaceMapAdapter) right).name);
            case 4:
                String name = ((File) left).getName();
                int prefixLength = ReportFiles.prefixLength;
                // Only the first prefixLength characters count; each name must be at least that
                // long, since substring throws otherwise.
                return name.substring(0, prefixLength).compareTo(((File) right).getName().substring(0, prefixLength));
            default:
                // Reverse order of file names.
                return ((File) right).getName().compareTo(((File) left).getName());
        }
    }
}
