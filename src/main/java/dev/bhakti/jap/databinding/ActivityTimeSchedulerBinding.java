/*
 * Binds the activity_time_scheduler layout, rooted at a ConstraintLayout, to final typed fields.
 * inflate creates the tree, and bind looks up each required child by ID before the private
 * constructor stores them. If any view is absent, bind stops with an exception naming that view's
 * resource, so a returned instance has every field set.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class ActivityTimeSchedulerBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind casts the root to ConstraintLayout, so a root
   * of another class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SwitchCompat btnScheduleNotification;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvScheduleTime;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityTimeSchedulerBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appBar,
      @NonNull TextView appBarTitle, @NonNull ImageView backButton,
      @NonNull SwitchCompat btnScheduleNotification, @NonNull TextView textView2,
      @NonNull TextView tvNote, @NonNull TextView tvScheduleTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.backButton = backButton;
    this.btnScheduleNotification = btnScheduleNotification;
    this.textView2 = textView2;
    this.tvNote = tvNote;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches: the parent only supplies layout params, and addView attaches
   * the root only when attachToParent is true.
   */
  @NonNull
  public static ActivityTimeSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSchedulerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view; for example, it is R.id.btn_schedule_notification if the switch is absent
    // after appBar, appBarTitle and backButton were found.
    missingId: {
      id = R.id.appBar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarTitle;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_schedule_notification;
      // The lookup result is cast to SwitchCompat at this assignment, so another widget under this
      // ID throws ClassCastException instead of breaking out.
      SwitchCompat btnScheduleNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleNotification == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      return new ActivityTimeSchedulerBinding((ConstraintLayout) rootView, appBar, appBarTitle,
          backButton, btnScheduleNotification, textView2, tvNote, tvScheduleTime);
    }
    // Reached only through a break; the resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
