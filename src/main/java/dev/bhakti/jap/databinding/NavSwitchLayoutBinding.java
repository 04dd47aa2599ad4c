/*
 * Wraps the nav_switch_layout view tree so callers reach its switch and its label through typed
 * fields instead of repeated lookups. Either inflate the layout with inflate, which hands the new
 * root to bind, or pass an existing root straight to bind. bind looks up both child views once and
 * builds the binding, and the final fields then stay fixed for the binding's whole life.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class NavSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final AppCompatTextView switchLabel;

  private NavSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchItem, @NonNull AppCompatTextView switchLabel) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.switchLabel = switchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params, and adding the
    // view by hand keeps root as the inflated view rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.nav_switch_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID tried last, so when a lookup returns null the break leaves the block
    // and the exception names that first missing view; for example, if only the switch is found,
    // it reports switch_label.
    missingId: {
      id = R.id.switch_item;
      SwitchCompat switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.switch_label;
      AppCompatTextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NavSwitchLayoutBinding((ConstraintLayout) rootView, switchItem, switchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
