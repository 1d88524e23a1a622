// Stand-in for the Google Mobile Ads SDKCore web view.
package signals;

public class WebViewHolder {}
