/*
 * Binds one row of load_data_layout. inflate creates the row and passes its root to bind, which
 * finds txt_age, txt_dalary and txt_name in that order and keeps them with the LinearLayout root.
 * The view fields are final and non-null, so an adapter can set their texts directly. When a text
 * view is missing, bind throws a NullPointerException naming the first missing id in that order.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;

/**
 * Binding for load_data_layout, one employee row with its name, age and salary texts.
 */
public final class LoadDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtDalary;

  @NonNull
  public final TextView txtName;

  private LoadDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAge,
      @NonNull TextView txtDalary, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtAge = txtAge;
    this.txtDalary = txtDalary;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind receives the row root.
    View root = inflater.inflate(R.layout.load_data_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: a row with txt_age but without txt_dalary leaves id at R.id.txt_dalary and breaks
    // out, so the message names txt_dalary and txt_name is never searched.
    missingId: {
      id = R.id.txt_age;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_dalary;
      TextView txtDalary = ViewBindings.findChildViewById(rootView, id);
      if (txtDalary == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new LoadDataLayoutBinding((LinearLayout) rootView, txtAge, txtDalary, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
