/*
 * Turns the activity_add_list layout into a typed holder of its form views. Either inflate
 * overload inflates the layout unattached, adds it to the parent when asked, and hands the root to
 * bind. bind looks up each required id below the root, wraps the two included layouts in their own
 * bindings, and only then calls the private constructor. A missing view ends in a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_add_list, the form screen that is also inflated as the upload sheet.
 * headerToolbar and loader are included layouts, so they are held as their own bindings.
 */
public final class ActivityAddListBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to FrameLayout in bind; getRoot hands back this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNrmParty;

  @NonNull
  public final EditText etNupCount;

  @NonNull
  public final EditText etSubTitle;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ToolbarBinding headerToolbar;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final DialogProgressLoaderBinding loader;

  @NonNull
  public final ShapeableImageView sivImage;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private ActivityAddListBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etNrmParty, @NonNull EditText etNupCount, @NonNull EditText etSubTitle,
      @NonNull EditText etTitle, @NonNull ToolbarBinding headerToolbar,
      @NonNull ImageView ivUploadIcon, @NonNull LinearLayout llImage,
      @NonNull DialogProgressLoaderBinding loader, @NonNull ShapeableImageView sivImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNrmParty = etNrmParty;
    this.etNupCount = etNupCount;
    this.etSubTitle = etSubTitle;
    this.etTitle = etTitle;
    this.headerToolbar = headerToolbar;
    this.ivUploadIcon = ivUploadIcon;
    this.llImage = llImage;
    this.loader = loader;
    this.sivImage = sivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from and are
   * dropped.
   */
  @NonNull
  public static ActivityAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the
    // one-argument inflate passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // An included layout is found by the id set on its include tag, then bound on its own.
    missingId: {
      // Ids are checked in alphabetical field order. When several views are missing, the error
      // names the first in that order, for example btnSubmit before etTitle.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNrmParty;
      EditText etNrmParty = ViewBindings.findChildViewById(rootView, id);
      if (etNrmParty == null) {
        break missingId;
      }

      id = R.id.etNupCount;
      EditText etNupCount = ViewBindings.findChildViewById(rootView, id);
      if (etNupCount == null) {
        break missingId;
      }

      id = R.id.etSubTitle;
      EditText etSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSubTitle == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs as soon as the include is found, before ivUploadIcon and the rest
      // are checked, so anything it throws comes ahead of a later missing view here.
      ToolbarBinding binding_headerToolbar = ToolbarBinding.bind(headerToolbar);

      id = R.id.ivUploadIcon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader include is handled the same way, bound after llImage and before sivImage is
      // checked.
      DialogProgressLoaderBinding binding_loader = DialogProgressLoaderBinding.bind(loader);

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAddListBinding((FrameLayout) rootView, btnSubmit, etNrmParty, etNupCount,
          etSubTitle, etTitle, binding_headerToolbar, ivUploadIcon, llImage, binding_loader,
          sivImage);
    }
    // Runs only after a break, since the success path returns inside the block. For a missing
    // etTitle, getResourceName gives a name of the form package:id/etTitle, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
