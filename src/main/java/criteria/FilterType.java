package criteria;

/** A filter the places can be narrowed by (StationFilter). */
public interface FilterType {
}
