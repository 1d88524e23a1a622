// Stand-in for androidx.core FontsContractCompat, its FamilyResult only.
package androidx.core.provider;

import fonts.provider.FontEntry;

public class FontsContractCompat {
    public static class FamilyResult {
        public int mStatusCode;
        public FontEntry[] mFonts;
    }
}
