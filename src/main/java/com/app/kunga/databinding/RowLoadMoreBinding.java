/*
 * Binds the row_load_more layout, whose root is a LinearLayout holding a ProgressBar and a
 * TextView. bind reuses the root itself as llLoadMore and then looks up the other two views by id,
 * throwing if either is absent. The inflate methods inflate the layout and hand its root to bind.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;

public final class RowLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoMoreData;

  private RowLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoadMore,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.llLoadMore = llLoadMore;
    this.progressBar = progressBar;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added to parent by hand afterwards, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // llLoadMore is the root view cast, not a lookup, so it and getRoot return the same object.
      // A root that is not a LinearLayout fails with a ClassCastException before any search.
      LinearLayout llLoadMore = (LinearLayout) rootView;

      // progressBar is searched before tvNoMoreData, so when both are missing the exception names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoMoreData;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      return new RowLoadMoreBinding((LinearLayout) rootView, llLoadMore, progressBar,
          tvNoMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
