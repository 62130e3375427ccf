/*
 * Builds a typed holder for activity_upload_dr_form. inflate creates the layout, adds it to a
 * parent when asked and passes the root to bind. bind finds five required views below the root,
 * wraps the toolbar include in its own binding and calls the private constructor. The first
 * missing view throws a NullPointerException naming its id, so a returned binding has no null
 * field.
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

/**
 * Binding for activity_upload_dr_form: the toolbar, the add and sync controls, the saved form
 * list and the text shown when that list is empty.
 */
public final class ActivityUploadDrFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar include, held as its own binding rather than as a view.
   */
  @NonNull
  public final ToolbarBinding headerToolbar;

  @NonNull
  public final ImageView ivAddList;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSyncData;

  /**
   * Private; bind is the only caller.
   */
  private ActivityUploadDrFormBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding headerToolbar, @NonNull ImageView ivAddList,
      @NonNull RecyclerView rvForm, @NonNull TextView tvNoData, @NonNull TextView tvSyncData) {
    this.rootView = rootView;
    this.headerToolbar = headerToolbar;
    this.ivAddList = ivAddList;
    this.rvForm = rvForm;
    this.tvNoData = tvNoData;
    this.tvSyncData = tvSyncData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached.
   */
  @NonNull
  public static ActivityUploadDrFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDrFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the screen's own root.
    View root = inflater.inflate(R.layout.activity_upload_dr_form, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDrFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Bound right after its include is found and before the other four lookups, so anything
      // ToolbarBinding.bind throws comes ahead of their missing-view errors.
      ToolbarBinding binding_headerToolbar = ToolbarBinding.bind(headerToolbar);

      id = R.id.ivAddList;
      ImageView ivAddList = ViewBindings.findChildViewById(rootView, id);
      if (ivAddList == null) {
        break missingId;
      }

      id = R.id.rvForm;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      // Reached only after all five lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityUploadDrFormBinding((LinearLayout) rootView, binding_headerToolbar,
          ivAddList, rvForm, tvNoData, tvSyncData);
    }
    // Runs only after a break; for a missing rvForm the message ends with its package:id/rvForm
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
