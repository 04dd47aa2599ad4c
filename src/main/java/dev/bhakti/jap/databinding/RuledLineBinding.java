/*
 * Wraps the ruled_line layout, whose LinearLayout root has no child views bound, so the binding
 * only hands back that root.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.bhakti.jap.R;

public final class RuledLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RuledLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuledLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuledLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below rather than by the inflater, so root stays the inflated
    // LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ruled_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuledLineBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard before the cast, which
    // requires a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RuledLineBinding((LinearLayout) rootView);
  }
}
