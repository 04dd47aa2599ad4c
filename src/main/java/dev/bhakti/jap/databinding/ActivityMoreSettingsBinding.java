/*
 * Binds the settings screen layout, keeping typed references to its app bar and toolbar, back
 * image, cards, and a vibration-level radio group with its three buttons. It also keeps a series
 * of sw switches, each next to a tv text view with the same suffix. The inflate methods create the
 * tree and pass it to bind. bind fetches every view by id in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws on the first one missing. The views are
 * stored as the same objects found in the hierarchy, so changes made through these fields show on
 * screen directly.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dev.bhakti.jap.R;

public final class ActivityMoreSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView carPrivacy;

  /**
   * Filled from the view with id carUseful_apps, so the field name and the resource name are
   * spelled differently.
   */
  @NonNull
  public final CardView carUsefulApps;

  /**
   * highVibration, lowVibration and mediumVibration are each found separately by id anywhere under
   * the root. bind does not check that they sit inside vibrationLevelGroup.
   */
  @NonNull
  public final RadioButton highVibration;

  /**
   * Filled from the view with id img_back.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnVibration;

  @NonNull
  public final RadioButton lowVibration;

  @NonNull
  public final RadioButton mediumVibration;

  @NonNull
  public final TextView navUsefulApps;

  /**
   * Each switch from here to swVolumeKey is fetched as its own view. bind does not link a switch
   * to the tv text view that shares its suffix.
   */
  @NonNull
  public final SwitchCompat swHapticFeedback;

  @NonNull
  public final SwitchCompat swLockScreenMusic;

  @NonNull
  public final SwitchCompat swOnOffMusic;

  @NonNull
  public final SwitchCompat swOther;

  @NonNull
  public final SwitchCompat swRadha;

  @NonNull
  public final SwitchCompat swRam;

  @NonNull
  public final SwitchCompat swSoundAlert;

  @NonNull
  public final SwitchCompat swVolumeKey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHapticFeedback;

  @NonNull
  public final TextView tvLockScreenMusic;

  @NonNull
  public final TextView tvNavPrivacy;

  @NonNull
  public final TextView tvOnOffMusic;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRadha;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvSoundAlert;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvVolumeKey;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RadioGroup vibrationLevelGroup;

  private ActivityMoreSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView carPrivacy,
      @NonNull CardView carUsefulApps, @NonNull RadioButton highVibration,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnVibration,
      @NonNull RadioButton lowVibration, @NonNull RadioButton mediumVibration,
      @NonNull TextView navUsefulApps, @NonNull SwitchCompat swHapticFeedback,
      @NonNull SwitchCompat swLockScreenMusic, @NonNull SwitchCompat swOnOffMusic,
      @NonNull SwitchCompat swOther, @NonNull SwitchCompat swRadha, @NonNull SwitchCompat swRam,
      @NonNull SwitchCompat swSoundAlert, @NonNull SwitchCompat swVolumeKey,
      @NonNull Toolbar toolbar, @NonNull TextView tvHapticFeedback,
      @NonNull TextView tvLockScreenMusic, @NonNull TextView tvNavPrivacy,
      @NonNull TextView tvOnOffMusic, @NonNull TextView tvOther, @NonNull TextView tvRadha,
      @NonNull TextView tvRam, @NonNull TextView tvSoundAlert, @NonNull TextView tvTextTitle,
      @NonNull TextView tvVolumeKey, @NonNull TextView txtTitle,
      @NonNull RadioGroup vibrationLevelGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.carPrivacy = carPrivacy;
    this.carUsefulApps = carUsefulApps;
    this.highVibration = highVibration;
    this.imgBack = imgBack;
    this.lnVibration = lnVibration;
    this.lowVibration = lowVibration;
    this.mediumVibration = mediumVibration;
    this.navUsefulApps = navUsefulApps;
    this.swHapticFeedback = swHapticFeedback;
    this.swLockScreenMusic = swLockScreenMusic;
    this.swOnOffMusic = swOnOffMusic;
    this.swOther = swOther;
    this.swRadha = swRadha;
    this.swRam = swRam;
    this.swSoundAlert = swSoundAlert;
    this.swVolumeKey = swVolumeKey;
    this.toolbar = toolbar;
    this.tvHapticFeedback = tvHapticFeedback;
    this.tvLockScreenMusic = tvLockScreenMusic;
    this.tvNavPrivacy = tvNavPrivacy;
    this.tvOnOffMusic = tvOnOffMusic;
    this.tvOther = tvOther;
    this.tvRadha = tvRadha;
    this.tvRam = tvRam;
    this.tvSoundAlert = tvSoundAlert;
    this.tvTextTitle = tvTextTitle;
    this.tvVolumeKey = tvVolumeKey;
    this.txtTitle = txtTitle;
    this.vibrationLevelGroup = vibrationLevelGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. A true attachToParent then adds the
    // root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the error path with id naming that view. The return at the end of
    // the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.appBarLayout;
      // The result of findChildViewById is cast to the declared local type. A view with the right
      // id but a different class throws ClassCastException here, not the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.carPrivacy;
      CardView carPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (carPrivacy == null) {
        break missingId;
      }

      // The id spelling here must match the layout exactly, including the underscore in
      // carUseful_apps.
      id = R.id.carUseful_apps;
      CardView carUsefulApps = ViewBindings.findChildViewById(rootView, id);
      if (carUsefulApps == null) {
        break missingId;
      }

      id = R.id.highVibration;
      RadioButton highVibration = ViewBindings.findChildViewById(rootView, id);
      if (highVibration == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnVibration;
      LinearLayout lnVibration = ViewBindings.findChildViewById(rootView, id);
      if (lnVibration == null) {
        break missingId;
      }

      id = R.id.lowVibration;
      RadioButton lowVibration = ViewBindings.findChildViewById(rootView, id);
      if (lowVibration == null) {
        break missingId;
      }

      id = R.id.mediumVibration;
      RadioButton mediumVibration = ViewBindings.findChildViewById(rootView, id);
      if (mediumVibration == null) {
        break missingId;
      }

      id = R.id.nav_useful_apps;
      TextView navUsefulApps = ViewBindings.findChildViewById(rootView, id);
      if (navUsefulApps == null) {
        break missingId;
      }

      id = R.id.swHapticFeedback;
      SwitchCompat swHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (swHapticFeedback == null) {
        break missingId;
      }

      id = R.id.swLockScreenMusic;
      SwitchCompat swLockScreenMusic = ViewBindings.findChildViewById(rootView, id);
      if (swLockScreenMusic == null) {
        break missingId;
      }

      id = R.id.swOnOffMusic;
      SwitchCompat swOnOffMusic = ViewBindings.findChildViewById(rootView, id);
      if (swOnOffMusic == null) {
        break missingId;
      }

      id = R.id.swOther;
      SwitchCompat swOther = ViewBindings.findChildViewById(rootView, id);
      if (swOther == null) {
        break missingId;
      }

      id = R.id.swRadha;
      SwitchCompat swRadha = ViewBindings.findChildViewById(rootView, id);
      if (swRadha == null) {
        break missingId;
      }

      id = R.id.swRam;
      SwitchCompat swRam = ViewBindings.findChildViewById(rootView, id);
      if (swRam == null) {
        break missingId;
      }

      id = R.id.swSoundAlert;
      SwitchCompat swSoundAlert = ViewBindings.findChildViewById(rootView, id);
      if (swSoundAlert == null) {
        break missingId;
      }

      id = R.id.swVolumeKey;
      SwitchCompat swVolumeKey = ViewBindings.findChildViewById(rootView, id);
      if (swVolumeKey == null) {
        break missingId;
      }

      // The toolbar is found by its own id anywhere below the root. bind does not require it to be
      // inside appBarLayout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHapticFeedback;
      TextView tvHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHapticFeedback == null) {
        break missingId;
      }

      id = R.id.tvLockScreenMusic;
      TextView tvLockScreenMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreenMusic == null) {
        break missingId;
      }

      id = R.id.tvNavPrivacy;
      TextView tvNavPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPrivacy == null) {
        break missingId;
      }

      id = R.id.tvOnOffMusic;
      TextView tvOnOffMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOffMusic == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvRadha;
      TextView tvRadha = ViewBindings.findChildViewById(rootView, id);
      if (tvRadha == null) {
        break missingId;
      }

      id = R.id.tvRam;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tvSoundAlert;
      TextView tvSoundAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAlert == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tvVolumeKey;
      TextView tvVolumeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeKey == null) {
        break missingId;
      }

      // This lookup uses txt_title, a different id from the tvTextTitle lookup above.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The radio group is the last lookup, so it is reported only if every earlier view was
      // found.
      id = R.id.vibrationLevelGroup;
      RadioGroup vibrationLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (vibrationLevelGroup == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two arguments of the
      // same type, such as two TextViews or two SwitchCompats, would still compile but would bind
      // the wrong views. The root cast also throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityMoreSettingsBinding((ConstraintLayout) rootView, appBarLayout, carPrivacy,
          carUsefulApps, highVibration, imgBack, lnVibration, lowVibration, mediumVibration,
          navUsefulApps, swHapticFeedback, swLockScreenMusic, swOnOffMusic, swOther, swRadha, swRam,
          swSoundAlert, swVolumeKey, toolbar, tvHapticFeedback, tvLockScreenMusic, tvNavPrivacy,
          tvOnOffMusic, tvOther, tvRadha, tvRam, tvSoundAlert, tvTextTitle, tvVolumeKey, txtTitle,
          vibrationLevelGroup);
    }
    // Reached only after a failed lookup. If both swRam and tvRam are absent, the message names
    // swRam, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
