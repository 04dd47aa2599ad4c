/*
 * View binding for the activity_change_language layout: it exposes the layout's required views,
 * such as the two language buttons and their tick images, as typed final fields. inflate creates
 * the tree from the layout without attaching it, attaches it to a parent if asked, and passes it
 * to bind. bind searches the tree for each id in turn and constructs the binding only after every
 * view is found. Otherwise it throws a NullPointerException naming the first absent id. As a
 * result, no field of a returned binding is null.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dev.bhakti.jap.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button englishBtn;

  @NonNull
  public final Button hindiBtn;

  @NonNull
  public final ImageView imgTickEn;

  @NonNull
  public final ImageView imgTickHindi;

  @NonNull
  public final LinearLayout lnEnglish;

  /**
   * Private so that only bind creates instances, after every view has passed its null check.
   */
  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar appBar, @NonNull AppBarLayout appBarLayout, @NonNull TextView appBarTitle,
      @NonNull ImageView backButton, @NonNull Button englishBtn, @NonNull Button hindiBtn,
      @NonNull ImageView imgTickEn, @NonNull ImageView imgTickHindi,
      @NonNull LinearLayout lnEnglish) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.appBarTitle = appBarTitle;
    this.backButton = backButton;
    this.englishBtn = englishBtn;
    this.hindiBtn = hindiBtn;
    this.imgTickEn = imgTickEn;
    this.imgTickHindi = imgTickHindi;
    this.lnEnglish = lnEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. When
    // attaching, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set
    int id;
    missingId: {
      // Views are looked up in this order, so with several missing the error reports whichever
      // comes first here, starting with appBar.
      id = R.id.appBar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.englishBtn;
      Button englishBtn = ViewBindings.findChildViewById(rootView, id);
      if (englishBtn == null) {
        break missingId;
      }

      id = R.id.hindiBtn;
      Button hindiBtn = ViewBindings.findChildViewById(rootView, id);
      if (hindiBtn == null) {
        break missingId;
      }

      id = R.id.imgTickEn;
      ImageView imgTickEn = ViewBindings.findChildViewById(rootView, id);
      if (imgTickEn == null) {
        break missingId;
      }

      id = R.id.imgTickHindi;
      ImageView imgTickHindi = ViewBindings.findChildViewById(rootView, id);
      if (imgTickHindi == null) {
        break missingId;
      }

      id = R.id.lnEnglish;
      LinearLayout lnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lnEnglish == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup succeeds. A different root
      // type would throw ClassCastException at this point, not the missing-view error.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, appBar, appBarLayout,
          appBarTitle, backButton, englishBtn, hindiBtn, imgTickEn, imgTickHindi, lnEnglish);
    }
    // Only a break reaches this line, so id is the view that was absent. Its resource name, such
    // as package:id/englishBtn, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
