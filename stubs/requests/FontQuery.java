// Stands in for a downloadable-font request (provider, query); passed along by FontLoader only.
package requests;

public class FontQuery {
}
