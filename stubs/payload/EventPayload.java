// Stands in for a Firebase transport event payload (encoded as JSON).
package payload;

public class EventPayload {
}
