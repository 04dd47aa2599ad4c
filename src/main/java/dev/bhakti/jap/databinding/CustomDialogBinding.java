/*
 * Binds the custom_dialog layout, rooted at a LinearLayout, to a progress bar, a text view and a
 * second reference to the root. inflate builds the tree, bind finds the two children by ID, and
 * the constructor stores them. A missing child stops bind with an exception naming its ID.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout lpingRoot;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvLoading;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lpingRoot,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.lpingRoot = lpingRoot;
    this.progressBar1 = progressBar1;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // This field is the root view itself, and findChildViewById looks only among descendants, so
    // the root is cast instead; a root that is not a LinearLayout throws ClassCastException here,
    // before any lookup.
    LinearLayout lpingRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new CustomDialogBinding((LinearLayout) rootView, lpingRoot, progressBar1, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
