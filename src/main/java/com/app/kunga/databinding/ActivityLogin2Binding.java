/*
 * Binds the activity_login2 layout into typed fields for the login form. inflate creates the
 * layout without attaching, adds it to the parent when asked, then hands the root to bind. bind
 * looks up the six required children, wraps the loader include in its own binding and builds the
 * instance. Any missing child throws a NullPointerException naming its id, so a returned binding
 * never holds a null field.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kunga.R;

/**
 * Binding for activity_login2. The loader is an included layout drawn over the form.
 */
public final class ActivityLogin2Binding implements ViewBinding {
  /**
   * The FrameLayout root; bind casts to it, so a different root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivVisibility;

  @NonNull
  public final DialogProgressLoaderBinding loader;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityLogin2Binding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView ivVisibility,
      @NonNull DialogProgressLoaderBinding loader, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivVisibility = ivVisibility;
    this.loader = loader;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in alphabetical field order, so with both etEmail and tvSignUp missing the error
    // names etEmail.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivVisibility;
      ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibility == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader include is bound as soon as it is found, before tvSignUp is checked, so
      // anything DialogProgressLoaderBinding.bind throws comes first.
      DialogProgressLoaderBinding binding_loader = DialogProgressLoaderBinding.bind(loader);

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new ActivityLogin2Binding((FrameLayout) rootView, btnLogin, etEmail, etPassword,
          ivVisibility, binding_loader, tvSignUp);
    }
    // Runs only after a break, because the success path returns inside the block. getResourceName
    // turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
