package app.ui.badge;

import android.os.Handler;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.collection.LongSparseArray;

public final class ListViewItemTracker {
	public final long delayMillisec;
	public final float density;
	public final Handler handler;
	public final AdapterView listView;
	public final LongSparseArray positions;

	public ListViewItemTracker(ListView listView) {
		this.delayMillisec = 250L;
		this.listView = listView;
		handler = new Handler(Looper.getMainLooper());
		positions = new LongSparseArray();
		density = listView.getContext().getResources().getDisplayMetrics().density;
	}

	public final void recordPositions() {
		Adapter adapter = listView.getAdapter();
		int firstPosition = listView.getFirstVisiblePosition();
		int lastPosition = listView.getLastVisiblePosition();
		// Assumes every row has the same height. For example, height 1000 with positions 3 to 7
		// visible gives 5 rows of 200. A list without children (last one below first) counts as one
		// row.
		int positionHeight = listView.getHeight() / Math.max(1, lastPosition - firstPosition + 1);
		// Estimated y of position 0 in the list's own coordinates, like the rows' tops,
		// extrapolated back from the first visible position.
		int top = -firstPosition * positionHeight;

		// Record position of each item in the list
		for(int i = 0; i < adapter.getCount(); ++i) {
			// Tops are keyed by adapter item id, not by position.
			long itemId = adapter.getItemId(i);
			if(i < firstPosition || i > lastPosition) {
				// Off-screen items get an estimated top. Visible items use the real child view,
				// indexed relative to the first visible position.
				positions.put(itemId, top + positionHeight * i);
			}
			else {
				int viewTop = listView.getChildAt(i - firstPosition).getTop();
				positions.put(itemId, viewTop);
			}
		}
	}
}
