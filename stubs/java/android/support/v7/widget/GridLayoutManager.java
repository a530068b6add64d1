// Stand-in for the support library's GridLayoutManager: spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Takes any spanCount, while the library's refuses one below 1.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
