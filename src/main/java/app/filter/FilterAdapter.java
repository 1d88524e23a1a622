/*
 * Renders the rows of a filter list, which are category headers (kind 0) and station filter rows
 * (any other kind). Each row's kind picks its layout, how it is filled and its id. The owning
 * fragment replaces the items list and then calls notifyDataSetChanged. A recycled view is kept
 * only when it holds the title view of the row's layout. The checked state of a filter row comes
 * from the owner's FilterManager.
 */
package app.filter;

import ui.CameraUtils;
import app.details.FilterCategory;
import app.details.FilterItem;
import app.places.StationFilter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class FilterAdapter extends BaseAdapter {

  /**
   * View type ids are indexes into this list. It is copied from a HashSet, so the order follows
   * the set's iteration. indexOf gives -1 for a class that was not in the set.
   */
  public final ArrayList<Class<? extends FilterEntry>> viewTypes;
  public final LayoutInflater inflater;
  /**
   * Starts empty, so getCount is 0 until the owner assigns a list.
   */
  public List<FilterEntry> items;

  public FilterAdapter(Context context, HashSet<Class<? extends FilterEntry>> viewTypes) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    items = Collections.emptyList();
    this.viewTypes = new ArrayList<>(viewTypes);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every entry must be a FilterItem. A category with ordinal 2 gets id 1002. A filter row at
    // position 5 with ordinal 3 gets id 8.
    FilterItem item = (FilterItem) items.get(position);
    switch (item.kind) {
      case 0:
        return 1000 + ((FilterCategory)item.value).ordinal();
      default:
        return item.position + ((StationFilter)item.value).ordinal();
    }

  }

  @Override
  public int getItemViewType(int position) {
    return viewTypes.indexOf(items.get(position).getClass());
  }

  @Override
  public int getViewTypeCount() {
    return viewTypes.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FilterItem item = (FilterItem) items.get(position);
    View view = convertView;
    boolean reusable = false;
    // A view from the other layout lacks this row's title id, so it is not reused and a fresh
    // layout is inflated.
    if (convertView != null) {
      switch (item.kind) {
        case 0:
          reusable = convertView.findViewById(R.id.FilterCategoryTitle) != null;
          break;
        default:
          reusable = convertView.findViewById(R.id.FilterItemTitle) != null;
          break;
      }
    }
    if (!reusable) {
      // no recycled view with this row's layout
      final int layoutId;
      switch (item.kind) {
        case 0:
          layoutId = R.layout.filter_list_category;
          break;
        default:
          layoutId = R.layout.filter_list_item;
          break;
      }
      view = inflater.inflate(layoutId, parent, false);
    }
    switch (item.kind) {
      case 0:
        FilterCategory category = (FilterCategory) item.value;
        TextView title = view.findViewById(R.id.FilterCategoryTitle);
        title.setText(category.labelRes);
        for (Drawable drawable : title.getCompoundDrawables()) {
          if (drawable != null) {
            // Every compound drawable of the title gets level 1 while collapsed and level 0 while
            // expanded.
            drawable.setLevel(!category.expanded ? 1 : 0);
          }
        }
        break;
      default:
        StationFilter stationFilter = (StationFilter) item.value;
        // A titleRes of 0 means there is no title resource, so the filter's tag is shown as the
        // text.
        if (stationFilter.titleRes == 0) {
          CameraUtils.setText(stationFilter.tag, view, R.id.FilterItemTitle);
        } else {
          CameraUtils.setVisibilityText(view, stationFilter.titleRes, R.id.FilterItemTitle);
        }
        CameraUtils.setVisibilityText(view, stationFilter.subtitleRes, R.id.FilterItemSubtitle);
        CheckBox checkBox = view.findViewById(R.id.FilterItemCheckBox);
        checkBox.setButtonDrawable(stationFilter.iconRes);
        // The checkbox is not stored in the row. It is read on each bind from the owner's
        // FilterManager entry for this filter.
        checkBox.setChecked(item.owner.getFilterManager().getEntry(stationFilter).active);
    }
    return view;
  }
}
