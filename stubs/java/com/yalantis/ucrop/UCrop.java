package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the uCrop image-cropping library (com.yalantis.ucrop), which no registry here
 * serves. It holds only what the app calls: the crop request code and reading the cropped
 * image's Uri from a result Intent.
 */
public final class UCrop {
  public static final int REQUEST_CROP = 700;
  public static final String EXTRA_OUTPUT_URI = "output";

  private UCrop() {}

  /** The cropped image's Uri, or null when the result carries none. */
  public static Uri getOutput(Intent intent) {
    return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
  }
}
