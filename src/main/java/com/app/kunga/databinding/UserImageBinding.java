/*
 * Binds the user_image layout, which consists of a single SimpleDraweeView that is both the root
 * and the only exposed view. bind needs no child lookups: it checks the root for null and casts
 * it.
 */
package com.app.kunga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.kunga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UserImageBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView sdvUserImage;

  private UserImageBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView sdvUserImage) {
    this.rootView = rootView;
    this.sdvUserImage = sdvUserImage;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImageBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws a ClassCastException if the root is not a SimpleDraweeView; afterwards
    // sdvUserImage and getRoot return the same object.
    SimpleDraweeView sdvUserImage = (SimpleDraweeView) rootView;

    return new UserImageBinding((SimpleDraweeView) rootView, sdvUserImage);
  }
}
