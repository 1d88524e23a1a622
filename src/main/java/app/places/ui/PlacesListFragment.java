/*
 * Base fragment for a place list that tracks the device position and asks its subclass to rebuild
 * the list through refreshList when the position moves far enough. It starts with an empty place
 * list and an unknown position, takes its ListCallbacks from the host in onAttach, and passes
 * location errors on to them. findListView returns the list view by its id, or throws
 * IllegalStateException when the layout lacks it.
 */
package app.places.ui;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.details.ListCallbacks;
import app.location.LocationAware;
import app.location.LocationHelper;
import app.injection.LoaderCallbacks;
import com.elneto.dl_tankservice.R;
import geo.LocationPoint;
import geo.Spatial;

import java.util.Collections;
import java.util.List;

public abstract class PlacesListFragment extends Fragment implements LocationAware {
    public ListCallbacks callbacks;
    public Spatial currentPosition;
    public final LoaderCallbacks loaderCallbacks;
    public final LocationHelper locationHelper;
    public LayoutInflater inflater;
    public final int layoutId;
    public final int listViewId;
    public List places;

    public PlacesListFragment() {
        this.locationHelper = new LocationHelper(this, 2);
        this.loaderCallbacks = new LoaderCallbacks(11, this);
        this.layoutId = R.layout.pl_places_list;
        this.listViewId = R.id.PLListView;
        this.places = Collections.emptyList();
        // While currentPosition is not valid, onLocationChanged accepts every fix.
        this.currentPosition = Spatial.UNKNOWN;
    }

    public final ListView findListView(View view) {
        ListView listView = view.findViewById(this.listViewId);
        if (listView == null) {
            throw new IllegalStateException("list view not found");
        }
        return listView;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationPoint newPosition = new LocationPoint(location);
        // Fixes closer than 100 to the current position, in whole metres (distanceTo rounds), are ignored
        // so small movements don't reload the list. For example, 99.4 becomes 99 and is skipped,
        // while 99.5 becomes 100 and triggers a refresh.
        if (this.currentPosition.isValid() && this.currentPosition.distanceTo(newPosition).intValue() < 100) {
            return;
        }
        // The position is stored before refreshList runs, so the subclass sees the new fix.
        this.currentPosition = newPosition;
        refreshList();
    }

    @Override
    public final void onError(Exception error) {
        // callbacks is only set in onAttach, so errors must arrive while the fragment is attached.
        this.callbacks.onError(error);
    }

    public abstract void refreshList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ListCallbacks, otherwise attaching throws
        // ClassCastException.
        this.callbacks = (ListCallbacks) context;
    }
}
