/*
 * Pairs a code with an average price and orders such pairs cheapest first. It also formats integer
 * prices given in thousandths as text with two decimals.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class PriceLevel implements Comparable {

    public final String code;
    public final int averagePrice;

    public PriceLevel(String code, int averagePrice) {
        // Fails immediately when code is null, so compareTo and hashCode can rely on it.
        Intrinsics.checkNotNullExpressionValue(code, "code");
        this.code = code;
        this.averagePrice = averagePrice;
    }

    public static String formatPrice(int price) {
        // Divides by 1000 and rounds to two decimals, using the default locale's separator; 1859
        // becomes 1.859 and is shown as 1.86 after the currency prefix.
        float priceEur = price / 1000F;
        return ("\u20ac " + new DecimalFormat("0.00").format(priceEur));
    }

    @Override
    public final int compareTo(Object obj) {
        PriceLevel that = (PriceLevel) obj;
        Intrinsics.checkNotNullExpressionValue(that, "other");

        int value;
        // The lower average comes first, and equal averages are ordered by code, so (NL, 1900)
        // sorts after (BE, 1900); this keeps the ordering in line with equals.
        if (this.averagePrice < that.averagePrice) {
            value = -1;
        }
        else {
            value = (this.averagePrice == that.averagePrice) ? 0 : 1;
        }

        if (value == 0) {
            value = this.code.compareTo(that.code);
        }

        return value;
    }

    @Override
    public final String toString() {
        return "DLPriceLevel(code=" + this.code + ", averagePrice=" + this.averagePrice + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PriceLevel)) return false;
        PriceLevel other = (PriceLevel) obj;
        if (!Intrinsics.areEqual(this.code, other.code)) return false;
        if (this.averagePrice != other.averagePrice) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode() * 31 + this.averagePrice;
    }
}
