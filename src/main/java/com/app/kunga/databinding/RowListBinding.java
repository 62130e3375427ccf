/*
 * Holds typed references to the views of the row_list layout, so callers can reach them without
 * their own lookups. A caller gets an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind. A caller can also call bind directly on a root inflated
 * elsewhere. bind looks up seventeen child views by id in a fixed order and builds the object only
 * when every one is found; otherwise it throws, so an instance never holds a missing view.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowListBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and handed out through getRoot. bind casts the given
   * root to ConstraintLayout only after every child is found, so a root of another type fails with
   * a ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor from a lookup in bind that
   * already succeeded, so none is null after construction.
   */
  @NonNull
  public final ConstraintLayout clSync;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNrmParty;

  @NonNull
  public final LinearLayout llNupPart;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final ShapeableImageView sivNrmParty;

  @NonNull
  public final ShapeableImageView sivNupParty;

  @NonNull
  public final TextView tvNrm;

  @NonNull
  public final TextView tvNrmCount;

  @NonNull
  public final TextView tvNup;

  @NonNull
  public final TextView tvNupCount;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSuperSubTitle;

  @NonNull
  public final TextView tvSyncData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * already checked for null.
   */
  private RowListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSync,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llNrmParty, @NonNull LinearLayout llNupPart,
      @NonNull ShapeableImageView sivImage, @NonNull ShapeableImageView sivNrmParty,
      @NonNull ShapeableImageView sivNupParty, @NonNull TextView tvNrm, @NonNull TextView tvNrmCount,
      @NonNull TextView tvNup, @NonNull TextView tvNupCount, @NonNull TextView tvSaved,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSuperSubTitle,
      @NonNull TextView tvSyncData, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSync = clSync;
    this.llCount = llCount;
    this.llNrmParty = llNrmParty;
    this.llNupPart = llNupPart;
    this.sivImage = sivImage;
    this.sivNrmParty = sivNrmParty;
    this.sivNupParty = sivNupParty;
    this.tvNrm = tvNrm;
    this.tvNrmCount = tvNrmCount;
    this.tvNup = tvNup;
    this.tvNupCount = tvNupCount;
    this.tvSaved = tvSaved;
    this.tvSubTitle = tvSubTitle;
    this.tvSuperSubTitle = tvSuperSubTitle;
    this.tvSyncData = tvSyncData;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the root is inflated without a
   * parent's layout parameters.
   */
  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, and in that case
   * parent must not be null.
   */
  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves id naming
   * that view. For example, if clSync through tvNupCount are found but tvSaved is not, id holds
   * R.id.tvSaved at the break, the exception names that view, and the later views are never
   * searched.
   */
  @NonNull
  public static RowListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.clSync;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which ends the block.
      ConstraintLayout clSync = ViewBindings.findChildViewById(rootView, id);
      if (clSync == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llNrmParty;
      LinearLayout llNrmParty = ViewBindings.findChildViewById(rootView, id);
      if (llNrmParty == null) {
        break missingId;
      }

      id = R.id.llNupPart;
      LinearLayout llNupPart = ViewBindings.findChildViewById(rootView, id);
      if (llNupPart == null) {
        break missingId;
      }

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.sivNrmParty;
      ShapeableImageView sivNrmParty = ViewBindings.findChildViewById(rootView, id);
      if (sivNrmParty == null) {
        break missingId;
      }

      id = R.id.sivNupParty;
      ShapeableImageView sivNupParty = ViewBindings.findChildViewById(rootView, id);
      if (sivNupParty == null) {
        break missingId;
      }

      id = R.id.tvNrm;
      TextView tvNrm = ViewBindings.findChildViewById(rootView, id);
      if (tvNrm == null) {
        break missingId;
      }

      id = R.id.tvNrmCount;
      TextView tvNrmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNrmCount == null) {
        break missingId;
      }

      id = R.id.tvNup;
      TextView tvNup = ViewBindings.findChildViewById(rootView, id);
      if (tvNup == null) {
        break missingId;
      }

      id = R.id.tvNupCount;
      TextView tvNupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNupCount == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSuperSubTitle;
      TextView tvSuperSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is cast here, after the
      // children were found.
      return new RowListBinding((ConstraintLayout) rootView, clSync, llCount, llNrmParty,
          llNupPart, sivImage, sivNrmParty, sivNupParty, tvNrm, tvNrmCount, tvNup, tvNupCount,
          tvSaved, tvSubTitle, tvSuperSubTitle, tvSyncData, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
