/*
 * Gives typed access to the platform Switch and TextView inside the nav_switch_layout_linear tree,
 * whose root is a LinearLayout. Callers either inflate the layout through inflate, which passes
 * the new root to bind, or call bind on a root they already hold. bind resolves both children in
 * one pass and stores them in final fields.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class NavSwitchLayoutLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchItem;

  @NonNull
  public final TextView switchLabel;

  private NavSwitchLayoutLinearBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchItem, @NonNull TextView switchLabel) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.switchLabel = switchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSwitchLayoutLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSwitchLayoutLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below so that root stays the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.nav_switch_layout_linear, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSwitchLayoutLinearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so the throw after the block reports the ID of the
    // lookup that failed; switch_item is checked before switch_label.
    missingId: {
      id = R.id.switch_item;
      Switch switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.switch_label;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new NavSwitchLayoutLinearBinding((LinearLayout) rootView, switchItem, switchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
