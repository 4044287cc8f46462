// Stand-in for the LRecyclerView library (com.github.jdsjlzx): item click callback.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position is the index in the wrapped adapter's data, header rows excluded. */
    void onItemClick(View view, int position);
}
