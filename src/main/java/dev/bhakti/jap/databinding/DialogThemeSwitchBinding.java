/*
 * Holds typed references to the six views of the theme-switch dialog layout: two plain
 * color-circle views, two LinearLayouts, a reset Button and a Switch. inflate creates the layout
 * and defers to bind. bind looks up each view under the root and throws as soon as one is absent,
 * so a binding that gets built has every field set. Callers then read the fields directly, and the
 * fields never change because they are final.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class DialogThemeSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View colorCircle;

  @NonNull
  public final View colorTextCircle;

  @NonNull
  public final LinearLayout lnHomePageColor;

  @NonNull
  public final LinearLayout lnHomeTextColor;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Switch themeSwitch;

  private DialogThemeSwitchBinding(@NonNull LinearLayout rootView, @NonNull View colorCircle,
      @NonNull View colorTextCircle, @NonNull LinearLayout lnHomePageColor,
      @NonNull LinearLayout lnHomeTextColor, @NonNull Button resetButton,
      @NonNull Switch themeSwitch) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.colorTextCircle = colorTextCircle;
    this.lnHomePageColor = lnHomePageColor;
    this.lnHomeTextColor = lnHomeTextColor;
    this.resetButton = resetButton;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_theme_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps out of this block with id still set to
    // that view's id, so the exception names only the first missing view. For example, if
    // colorCircle is found but colorTextCircle is not, the message ends with colorTextCircle's
    // resource name and the four later views are never searched.
    missingId: {
      id = R.id.colorCircle;
      View colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.colorTextCircle;
      View colorTextCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorTextCircle == null) {
        break missingId;
      }

      id = R.id.lnHomePageColor;
      LinearLayout lnHomePageColor = ViewBindings.findChildViewById(rootView, id);
      if (lnHomePageColor == null) {
        break missingId;
      }

      id = R.id.lnHomeTextColor;
      LinearLayout lnHomeTextColor = ViewBindings.findChildViewById(rootView, id);
      if (lnHomeTextColor == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.themeSwitch;
      Switch themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A missing child is therefore
      // reported before a root that is not a LinearLayout, which would throw ClassCastException
      // here.
      return new DialogThemeSwitchBinding((LinearLayout) rootView, colorCircle, colorTextCircle,
          lnHomePageColor, lnHomeTextColor, resetButton, themeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
