// Stands in for the callback type held by fonts.request.FontRequest.
package requests;

public interface RequestCallback {
}
