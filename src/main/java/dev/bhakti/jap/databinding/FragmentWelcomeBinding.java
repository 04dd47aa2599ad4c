/*
 * Binds the welcome fragment layout, a ConstraintLayout root holding one ImageView that is exposed
 * as imgWelcomeFragment. The inflate overloads create the views and call bind. bind either returns
 * a binding with the image set or throws with the missing id's resource name.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWelcomeFragment;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWelcomeFragment) {
    this.rootView = rootView;
    this.imgWelcomeFragment = imgWelcomeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgWelcomeFragment;
      ImageView imgWelcomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcomeFragment == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds. A missing image is therefore
      // reported before a wrong root type, which would throw ClassCastException here.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, imgWelcomeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
