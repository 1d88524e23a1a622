// Stand-in for a Play services API response value.
package n5;

public class Response {
}
