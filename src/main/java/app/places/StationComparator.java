/*
 * Orders StationListItems for a list. Mode 0 uses the given comparator, and any other mode sorts
 * by price first; both modes break any remaining ties by display name.
 */
package app.places;

import java.util.Comparator;

public final class StationComparator implements Comparator {


    public final int mode;
    public final Comparator baseComparator;

    public StationComparator(Comparator baseComparator, int mode) {
        this.mode = mode;
        this.baseComparator = baseComparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException unless both items are StationListItems.
                StationListItem place1 = (StationListItem) o1;
                StationListItem place2 = (StationListItem) o2;
                int result = baseComparator.compare(place1, place2);
                if (result == 0) {
                    result = place1.displayName.compareTo(place2.displayName);
                }

                return result;
            default:
                // items without a price sort last
                StationListItem item1 = (StationListItem) o1;
                StationListItem item2 = (StationListItem) o2;
                // Starts at 1 so that an item without a price sorts after one with a price; prices
                // 1750, null and 1800 therefore sort as 1750, 1800, null.
                int compared = 1;
                Integer price1 = item1.price;
                Integer price2 = item2.price;

                if (price1 == null) {
                    if (price2 == null) {
                        compared = 0;
                    }
                } else if (price2 == null) {
                    compared = -1;
                } else {
                    compared = price1.compareTo(price2);
                }

                // Equal prices, or two missing prices, fall back to the base comparator and then
                // to the display name.
                if (compared == 0) {
                    if ((compared = baseComparator.compare(item1, item2)) == 0) {
                        compared = item1.displayName.compareTo(item2.displayName);

                    }
                    return compared;
                }
                else {
                    return compared;
                }
        }
    }

}
