// Stands in for FontsContractCompat.FontInfo (only its result code is read).
package fonts.provider;

public class FontEntry {
    public int resultCode;
}
