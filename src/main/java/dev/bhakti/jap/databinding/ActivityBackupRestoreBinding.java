/*
 * View binding for the activity_backup_restore layout: it exposes the layout's required child
 * views as typed final fields. inflate builds the tree without attaching it, optionally adds it to
 * a parent, and hands it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are found. The first id that cannot be found is reported by its
 * resource name in a NullPointerException. A layout edit that drops or renames one of these ids
 * therefore fails at bind time.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dev.bhakti.jap.R;

public final class ActivityBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonBackup;

  @NonNull
  public final Button buttonRestore;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView infoBackup;

  @NonNull
  public final TextView infoRestore;

  @NonNull
  public final TextView infoRestoreNote;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind, which checks every view for null
   * first.
   */
  private ActivityBackupRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonBackup,
      @NonNull Button buttonRestore, @NonNull ImageView imgBack, @NonNull TextView infoBackup,
      @NonNull TextView infoRestore, @NonNull TextView infoRestoreNote, @NonNull Toolbar toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBackup = buttonBackup;
    this.buttonRestore = buttonRestore;
    this.imgBack = imgBack;
    this.infoBackup = infoBackup;
    this.infoRestore = infoRestore;
    this.infoRestoreNote = infoRestoreNote;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This form produces a tree with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so that bind always receives the root
    // itself, not the parent. The parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupRestoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest one in this sequence.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_backup;
      Button buttonBackup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackup == null) {
        break missingId;
      }

      id = R.id.button_restore;
      Button buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.info_backup;
      TextView infoBackup = ViewBindings.findChildViewById(rootView, id);
      if (infoBackup == null) {
        break missingId;
      }

      id = R.id.info_restore;
      TextView infoRestore = ViewBindings.findChildViewById(rootView, id);
      if (infoRestore == null) {
        break missingId;
      }

      id = R.id.info_restore_note;
      TextView infoRestoreNote = ViewBindings.findChildViewById(rootView, id);
      if (infoRestoreNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here, after all lookups succeed.
      return new ActivityBackupRestoreBinding((ConstraintLayout) rootView, appBarLayout,
          buttonBackup, buttonRestore, imgBack, infoBackup, infoRestore, infoRestoreNote, toolbar,
          txtTitle);
    }
    // This line is reached only through a break, so id holds the missing view. getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
