/*
 * Turns the activity_profile layout into a typed holder for the profile form. inflate creates the
 * layout unattached, adds it to a parent when asked and hands the root to bind. bind finds eight
 * required views below the root, binds the toolbar and loader includes, then calls the private
 * constructor. The first missing view ends in a NullPointerException naming its id, so a returned
 * binding has every field set.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;

/**
 * Binding for activity_profile. The edit fields and the update button sit inside svProfile,
 * which stays hidden until the profile has loaded.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; other root types fail the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ToolbarBinding headerToolbar;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final DialogProgressLoaderBinding loader;

  @NonNull
  public final NestedScrollView svProfile;

  /**
   * Private, so only bind builds instances, after every lookup has succeeded.
   */
  private ActivityProfileBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull ToolbarBinding headerToolbar, @NonNull ImageView ivLogout,
      @NonNull DialogProgressLoaderBinding loader, @NonNull NestedScrollView svProfile) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNumber = etNumber;
    this.headerToolbar = headerToolbar;
    this.ivLogout = ivLogout;
    this.loader = loader;
    this.svProfile = svProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching: the root comes back detached, and its layout_ attributes have no
   * parent to produce LayoutParams from.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Included layouts are bound through their own binding once their include is found.
    missingId: {
      // Lookups search below the root, so views nested inside svProfile are found from here. They
      // run in alphabetical field order, so btnUpdate is checked before svProfile itself.
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Bound before ivLogout, loader and svProfile are checked, so anything ToolbarBinding.bind
      // throws comes ahead of their missing-view errors.
      ToolbarBinding binding_headerToolbar = ToolbarBinding.bind(headerToolbar);

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      DialogProgressLoaderBinding binding_loader = DialogProgressLoaderBinding.bind(loader);

      id = R.id.svProfile;
      NestedScrollView svProfile = ViewBindings.findChildViewById(rootView, id);
      if (svProfile == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityProfileBinding((FrameLayout) rootView, btnUpdate, etEmail, etName,
          etNumber, binding_headerToolbar, ivLogout, binding_loader, svProfile);
    }
    // Runs only after a break; for a missing etNumber the message ends with the
    // package:id/etNumber resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
