/*
 * Binds the main screen layout, whose root is a DrawerLayout, and keeps typed references to its
 * navigation drawer, header image, rating bar, text views, view pager and container layouts. The
 * inflate methods build the tree and hand it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one missing, reporting it by resource name. The root has two
 * handles: the public drawerLayout field and getRoot. Both point at the same object, so code may
 * use either one.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.bhakti.jap.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ConstraintLayout cnsLayout;

  /**
   * Set from the root view itself rather than from a child lookup, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CircleImageView imgNavigationBar;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bottomLinear,
      @NonNull ConstraintLayout cnsLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull CircleImageView imgNavigationBar, @NonNull NavigationView navigationView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvShareApp, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.cnsLayout = cnsLayout;
    this.drawerLayout = drawerLayout;
    this.imgNavigationBar = imgNavigationBar;
    this.navigationView = navigationView;
    this.ratingBar = ratingBar;
    this.tvAppVersion = tvAppVersion;
    this.tvShareApp = tvShareApp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens afterwards
    // through addView, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup, the break leaves id set to the view that was not found. On full success
    // the return inside the block runs, and the code after it is skipped.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.cnsLayout;
      ConstraintLayout cnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayout == null) {
        break missingId;
      }

      // The drawer layout is the root itself, not one of its children, so it is taken by a cast
      // instead of a lookup. The cast runs after the first two lookups. A root of another type
      // therefore throws ClassCastException here, unless bottomLinear or cnsLayout is already
      // missing, in which case the missing-view error comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imgNavigationBar;
      CircleImageView imgNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationBar == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here for the private root field, so drawerLayout and getRoot() both
      // hold this one object.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomLinear, cnsLayout, drawerLayout,
          imgNavigationBar, navigationView, ratingBar, tvAppVersion, tvShareApp, viewPager);
    }
    // Only failed lookups reach this point. If both imgNavigationBar and viewPager are absent, the
    // message names imgNavigationBar, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
