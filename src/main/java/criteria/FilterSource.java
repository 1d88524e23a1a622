package criteria;

/** Holds the filter state (FilterManager). */
public interface FilterSource {
}
