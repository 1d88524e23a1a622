/*
 * Base fragment for a filter list whose rows come from the subclass's getItems. The rows are shown
 * through a FilterAdapter. While resumed, it is registered with the application-wide FilterManager
 * and rebuilds its rows on each change notice. A click on a header toggles its expansion. A click
 * on a filter toggles that filter, updates usage data on the active entries and saves the manager
 * as JSON in shared preferences.
 */
package app.filter;

import app.details.FilterCategory;
import app.details.FilterItem;
import criteria.FilterListener;
import app.navigation.Navigation;
import app.places.StationFilter;
import app.ui.badge.ListViewItemTracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.elneto.dl_tankservice.controller.DLGasApplication;

import filter.FilterManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONException;

public abstract class FilterFragment extends Fragment implements FilterListener,
    AdapterView.OnItemClickListener {

  public FilterAdapter adapter;

  /**
   * Called twice in onCreateView and again on each refresh, so the result is read anew each time.
   */
  public abstract ArrayList<FilterEntry> getItems();

  @Override
  public final View onCreateView(LayoutInflater inflater,
                      ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(com.elneto.dl_tankservice.R.layout.pl_places_filter, container, false);
    ListView filterListView = root.findViewById(com.elneto.dl_tankservice.R.id.FilterList);
    Context context = inflater.getContext();
    // View types are gathered only here. A class that first shows up in a later getItems result
    // gets view type -1 from the adapter.
    HashSet<Class<? extends FilterEntry>> viewTypes = new HashSet<>();
    for (FilterEntry filterEntry : getItems()) {
      viewTypes.add(filterEntry.getClass());
    }

    adapter = new FilterAdapter(context, viewTypes);
    // Copied, so the adapter holds its own list separate from the one getItems returned.
    adapter.items = new ArrayList<>(getItems());
    adapter.notifyDataSetChanged();
    filterListView.setAdapter(adapter);
    filterListView.setOnItemClickListener(this);
    return root;
  }

  @Override
  public final void onPause() {
    super.onPause();
    mCalled = true;
    // This mirrors the add in onResume, so the manager stops notifying this fragment once it is paused.
    getFilterManager().listeners.remove(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    mCalled = true;
    // While registered, any change in the manager reaches onFiltersChanged and then refreshItems.
    getFilterManager().listeners.add(this);
  }

  public final FilterManager getFilterManager() {
    // The manager lives on the application object, so every fragment reads and changes the same
    // filter state.
    return ((DLGasApplication) requireActivity().getApplication()).filterManager;
  }

  @Override
  public final void onFiltersChanged() {
    refreshItems();
  }

  public final void refreshItems() {
    // Replaces the list as a whole rather than changing it in place, then tells the list to
    // redraw.
    adapter.items = new ArrayList<>(getItems());
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
    // The row is looked up by the clicked position, so adapter.items must match what the list
    // shows.
    FilterItem item = (FilterItem) adapter.items.get(position);
    app.details.PlacesFilterFragment owner = item.owner;
    switch (item.kind) {
      case 0: {
        // category header: toggle its expansion
        FilterCategory category = (FilterCategory) item.value;
        category.expanded = !category.expanded;
        if (category.expanded) {
          ListView listView = owner.requireView().findViewById(com.elneto.dl_tankservice.R.id.FilterList);
          // scroll so the expanded members come into view
          listView.smoothScrollToPosition(item.position + category.members.size(), item.position);
          Navigation.analytics(owner.requireContext()).logSelect("filter", category.name());
        }
        owner.getFilterManager();
        // Rebuilds the owner's rows from its getItems, so the members appear or vanish to match
        // the new expansion.
        owner.refreshItems();
        break;
      }
      default: {
        ListViewItemTracker tracker = new ListViewItemTracker(owner.requireView().findViewById(com.elneto.dl_tankservice.R.id.FilterList));
        // Records positions before the toggle changes the rows. The tracker is posted back to the
        // list once the click is handled.
        tracker.recordPositions();
        FilterManager filterManager = owner.getFilterManager();
        filterManager.toggle((StationFilter) item.value);
        Context ctx = owner.requireContext();
        // Every entry active after the toggle, not only the clicked one, gets the current time and
        // 10 more usage points.
        for (filter.FilterEntry activeEntry : filterManager.getActiveEntries()) {
          activeEntry.lastUsed = new Date();
          activeEntry.usageCount += 10;
        }
        // Saved under the preferences file "FilterManager" and the key "filter". apply writes in
        // the background. A JSON error is only logged, and the click still completes.
        SharedPreferences prefs = ctx.getSharedPreferences("FilterManager", Context.MODE_PRIVATE);
        try {
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("filter", filterManager.toJson().toString());
          editor.apply();
        } catch (JSONException e) {
          Log.e("filterManager", "error saving JSON", e);
        }
        // hand the tracker back to the list's message queue
        tracker.listView.post(new ui.PostedAction(5, tracker));
        break;
      }
    }
    // Redraws this fragment's rows in both branches, so header levels and checkboxes follow the
    // change.
    adapter.notifyDataSetChanged();
  }
}
