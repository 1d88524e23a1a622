// Stands in for androidx.core.provider.FontRequest, a downloadable-font request (provider, query); passed
// along by FontLoader only.
package androidx.core.provider;

public class FontRequest {
}
