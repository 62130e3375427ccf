/*
 * Builds a typed holder for activity_home_page. inflate creates the layout unattached, adds it to
 * a parent when asked, and passes the root to bind. bind finds all seven required views below the
 * root before calling the private constructor. The first missing view aborts with a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails the cast, so a
 * returned binding has every field set.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_home_page, shared by both home screens. Each screen uses only some of
 * these views, but all of them must be present.
 */
public final class ActivityHomePageBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts the given root view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddList;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeableImageView sivProfile;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvSyncData;

  /**
   * Private, so instances come only from bind, after all seven lookups succeed.
   */
  private ActivityHomePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddList,
      @NonNull ImageView ivLogout, @NonNull RecyclerView rvList,
      @NonNull ShapeableImageView sivProfile, @NonNull TextView tvNoData, @NonNull TextView tvSync,
      @NonNull TextView tvSyncData) {
    this.rootView = rootView;
    this.ivAddList = ivAddList;
    this.ivLogout = ivLogout;
    this.rvList = rvList;
    this.sivProfile = sivProfile;
    this.tvNoData = tvNoData;
    this.tvSync = tvSync;
    this.tvSyncData = tvSyncData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes have no parent to
   * produce LayoutParams from.
   */
  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in field order and stop at the first missing view, which the error names.
    missingId: {
      id = R.id.ivAddList;
      ImageView ivAddList = ViewBindings.findChildViewById(rootView, id);
      if (ivAddList == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sivProfile;
      ShapeableImageView sivProfile = ViewBindings.findChildViewById(rootView, id);
      if (sivProfile == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast to LinearLayout throws ClassCastException
      // for any other root type.
      return new ActivityHomePageBinding((LinearLayout) rootView, ivAddList, ivLogout, rvList,
          sivProfile, tvNoData, tvSync, tvSyncData);
    }
    // Runs only after a break. If tvSync alone is missing, id is R.id.tvSync and the message ends
    // with its resource name in package:id/tvSync form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
