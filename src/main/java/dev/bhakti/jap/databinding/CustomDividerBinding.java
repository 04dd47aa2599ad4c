/*
 * Wraps the custom_divider layout, whose root is a plain View with no children to look up, so bind
 * only checks the root for null and keeps it.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.bhakti.jap.R;

public final class CustomDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no cast and no ID lookup, so any View is accepted; a null root throws
   * NullPointerException with the message rootView instead of producing a binding.
   */
  @NonNull
  public static CustomDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomDividerBinding(rootView);
  }
}
