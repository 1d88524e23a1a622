// Stand-in for androidx.core FontsContractCompat, its FamilyResult and FontInfo only (only a font's result
// code is read).
package androidx.core.provider;

public class FontsContractCompat {
    public static class FamilyResult {
        public int mStatusCode;
        public FontInfo[] mFonts;
    }

    public static class FontInfo {
        public int mResultCode;
    }
}
