/*
 * Sets per-item offsets for a grid RecyclerView so the spanCount columns are separated by spacing
 * pixels, with no gap at the outer left and right edges, above the first row or below any item.
 * getItemOffsets places each item by its layout position within its row. A shared flag remembers
 * whether the previous call handled a left-edge item.
 */
package com.ixrefen.v2.map.ui.photo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  private int spacing;
  private int spanCount;
  private boolean skipNextOffset = false;

  public GridSpacingItemDecoration(int spacing, int spanCount) {
    this.spacing = spacing;
    this.spanCount = spanCount;
  }

  @Override
  public void getItemOffsets(
      Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // calc spacing for View is GridLayoutManager with spanCount
    int offset = parent.getWidth() / spanCount - (int) ((parent.getWidth() - (float) spacing * (spanCount - 1)) / spanCount);
    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(); // item position
    if (position < spanCount) { // top edge
      outRect.top = 0;
    } else {
      outRect.top = spacing; // item top
    }
    if (position % spanCount == 0) { // item in left
      outRect.left = 0;
      outRect.right = offset;
      skipNextOffset = true;
    } else if ((position + 1) % spanCount == 0) { // item in right
      skipNextOffset = false;
      outRect.right = 0;
      outRect.left = offset;
    } else if (skipNextOffset) {
      skipNextOffset = false;
      outRect.left = spacing - offset;
      if ((position + 2) % spanCount == 0) { //next item in right
        outRect.right = spacing - offset;
      } else {
        outRect.right = spacing / 2;
      }
    } else if ((position + 2) % spanCount == 0) { //next item in right
      skipNextOffset = false;
      outRect.left = spacing / 2;
      outRect.right = spacing - offset;
    } else {
      skipNextOffset = false;
      outRect.left = spacing / 2;
      outRect.right = spacing / 2;
    }
    outRect.bottom = 0; // item bottom
  }
}
