/*
 * Appends query parameters to a base URL, choosing ? or & by whether a query has begun.
 */
package web;

/**
 * Builds a request URL: the base and path in url, then name=value parameters.
 */
public final class UrlBuilder {

    public final StringBuilder url;
    /** True once the query part ('?') has started. */
    public boolean hasQuery;

    public UrlBuilder(String baseUrl) {
        this.url = new StringBuilder(baseUrl);
        // A base that already contains ? makes the first added parameter start with &.
        this.hasQuery = baseUrl.indexOf('?') >= 0;
    }

    /** Appends the separator and "name=", leaving the value to the caller. */
    public final void addParamName(String name) {
        this.url.append(this.hasQuery ? '&' : '?');
        this.hasQuery = true;
        // The name is appended as given, with no encoding.
        this.url.append(name).append('=');
    }

    public final void addParam(String name, double value) {
        addParamName(name);
        // The double is written in Java's decimal form, for example 52.37, or 1.0E-4 for 0.0001.
        this.url.append(value);
    }

    @Override
    public final String toString() {
        return this.url.toString();
    }
}
