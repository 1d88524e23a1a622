// Stand-in for a Firebase analytics data-collection manager.
package x4;

public class CollectionManager {
    public Object host;
    public void updateCollectionState() {}
}
