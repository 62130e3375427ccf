/*
 * Gives typed access to five child views of the row_uploaded_form layout, which sit below its
 * ConstraintLayout root. Instances are built only by bind, which the inflate methods call after
 * inflating the layout. bind checks clSync, sivListImage, tvDistrictName, tvSaved and tvSyncData
 * in that order and throws on the first one it cannot find.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowUploadedFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSync;

  @NonNull
  public final ShapeableImageView sivListImage;

  @NonNull
  public final TextView tvDistrictName;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvSyncData;

  private RowUploadedFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSync, @NonNull ShapeableImageView sivListImage,
      @NonNull TextView tvDistrictName, @NonNull TextView tvSaved, @NonNull TextView tvSyncData) {
    this.rootView = rootView;
    this.clSync = clSync;
    this.sivListImage = sivListImage;
    this.tvDistrictName = tvDistrictName;
    this.tvSaved = tvSaved;
    this.tvSyncData = tvSyncData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUploadedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then, if asked, added to parent with
   * addView. parent supplies layout parameters when given, and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static RowUploadedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_uploaded_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUploadedFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, with clSync and sivListImage present but tvDistrictName absent, id is
    // R.id.tvDistrictName at the break. The message then names tvDistrictName, and tvSaved and
    // tvSyncData are never searched.
    missingId: {
      id = R.id.clSync;
      ConstraintLayout clSync = ViewBindings.findChildViewById(rootView, id);
      if (clSync == null) {
        break missingId;
      }

      id = R.id.sivListImage;
      ShapeableImageView sivListImage = ViewBindings.findChildViewById(rootView, id);
      if (sivListImage == null) {
        break missingId;
      }

      id = R.id.tvDistrictName;
      TextView tvDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictName == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children were found.
      return new RowUploadedFormBinding((ConstraintLayout) rootView, clSync, sivListImage,
          tvDistrictName, tvSaved, tvSyncData);
    }
    // The numeric id becomes its resource name here, so the NullPointerException message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
