// Stand-in for a Google Mobile Ads request.
package request;

public class RequestSpec {}
