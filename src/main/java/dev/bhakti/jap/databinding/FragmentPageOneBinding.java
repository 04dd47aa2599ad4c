/*
 * Gives typed access to the many views of the fragment_page_one layout: an app bar and toolbar,
 * text views for counters, dates and targets, several image views, four line views, and the nested
 * layouts that hold them. inflate creates the ConstraintLayout root and defers to bind. bind looks
 * up each view by id in a fixed order, stops at the first missing one and throws with its resource
 * name. The binding is built only when every lookup passes, so each public field is non-null
 * afterwards. cnsContainer is the root view itself and is never looked up.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.bhakti.jap.R;
import dev.bhakti.jap.UnderlinedTextView;

public final class FragmentPageOneBinding implements ViewBinding {
  /**
   * Holds the same object as cnsContainer, because bind passes the root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView btnWrite;

  @NonNull
  public final TextView btnWriteDaily;

  @NonNull
  public final TextView btnWriteLifeTime;

  /**
   * Typed as the Material AppBarLayout. Each lookup in bind is assigned to its field's type, so a
   * view at cns_app_bar of another class throws ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final AppBarLayout cnsAppBar;

  @NonNull
  public final ConstraintLayout cnsAppBar1;

  /**
   * Not a child of the root but the root itself, cast in bind. No lookup or missing-id check
   * applies to it.
   */
  @NonNull
  public final ConstraintLayout cnsContainer;

  @NonNull
  public final ConstraintLayout cnsLayout;

  @NonNull
  public final ConstraintLayout cnsLayoutLifeTime;

  /**
   * Must be a CircleImageView from the de.hdodenhof library. A plain ImageView under
   * imgCenterImage would fail the assignment in bind.
   */
  @NonNull
  public final CircleImageView imgCenterImage;

  @NonNull
  public final ImageView imgMala;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView leftBorder;

  /**
   * lineLayout1 through lineLayout4 are typed only as View. bind accepts any widget under those
   * ids, and callers get no subclass methods without a cast.
   */
  @NonNull
  public final View lineLayout1;

  @NonNull
  public final View lineLayout2;

  @NonNull
  public final View lineLayout3;

  @NonNull
  public final View lineLayout4;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final ScrollView scrlView;

  /**
   * This is the androidx AppCompat Toolbar, not android.widget.Toolbar. The view at this id must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topParentLinearLayout;

  /**
   * UnderlinedTextView is the app's own class, and bind requires the tv1 view to be of that type.
   */
  @NonNull
  public final UnderlinedTextView tv1;

  @NonNull
  public final TextView tvBottomPageNumber;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvJapDate;

  @NonNull
  public final TextView tvJapDateDaily;

  @NonNull
  public final TextView tvJapDateLifeTime;

  @NonNull
  public final TextView tvTargetLbl;

  @NonNull
  public final TextView tvTargetUp;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTargetValueDown;

  /**
   * Takes the root plus thirty-three views, in the same order as the fields. It is private and
   * bind is its only caller, so every null check has already run before a binding exists.
   */
  private FragmentPageOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView btnWrite,
      @NonNull TextView btnWriteDaily, @NonNull TextView btnWriteLifeTime,
      @NonNull AppBarLayout cnsAppBar, @NonNull ConstraintLayout cnsAppBar1,
      @NonNull ConstraintLayout cnsContainer, @NonNull ConstraintLayout cnsLayout,
      @NonNull ConstraintLayout cnsLayoutLifeTime, @NonNull CircleImageView imgCenterImage,
      @NonNull ImageView imgMala, @NonNull ImageView imgPrevious, @NonNull ImageView imgRight,
      @NonNull ImageView leftBorder, @NonNull View lineLayout1, @NonNull View lineLayout2,
      @NonNull View lineLayout3, @NonNull View lineLayout4, @NonNull ImageView navigation,
      @NonNull LinearLayout parentLinearLayout, @NonNull ScrollView scrlView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topParentLinearLayout, @NonNull UnderlinedTextView tv1,
      @NonNull TextView tvBottomPageNumber, @NonNull TextView tvCounter, @NonNull TextView tvJapDate,
      @NonNull TextView tvJapDateDaily, @NonNull TextView tvJapDateLifeTime,
      @NonNull TextView tvTargetLbl, @NonNull TextView tvTargetUp, @NonNull TextView tvTargetValue,
      @NonNull TextView tvTargetValueDown) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnWrite = btnWrite;
    this.btnWriteDaily = btnWriteDaily;
    this.btnWriteLifeTime = btnWriteLifeTime;
    this.cnsAppBar = cnsAppBar;
    this.cnsAppBar1 = cnsAppBar1;
    this.cnsContainer = cnsContainer;
    this.cnsLayout = cnsLayout;
    this.cnsLayoutLifeTime = cnsLayoutLifeTime;
    this.imgCenterImage = imgCenterImage;
    this.imgMala = imgMala;
    this.imgPrevious = imgPrevious;
    this.imgRight = imgRight;
    this.leftBorder = leftBorder;
    this.lineLayout1 = lineLayout1;
    this.lineLayout2 = lineLayout2;
    this.lineLayout3 = lineLayout3;
    this.lineLayout4 = lineLayout4;
    this.navigation = navigation;
    this.parentLinearLayout = parentLinearLayout;
    this.scrlView = scrlView;
    this.toolbar = toolbar;
    this.topParentLinearLayout = topParentLinearLayout;
    this.tv1 = tv1;
    this.tvBottomPageNumber = tvBottomPageNumber;
    this.tvCounter = tvCounter;
    this.tvJapDate = tvJapDate;
    this.tvJapDateDaily = tvJapDateDaily;
    this.tvJapDateLifeTime = tvJapDateLifeTime;
    this.tvTargetLbl = tvTargetLbl;
    this.tvTargetUp = tvTargetUp;
    this.tvTargetValue = tvTargetValue;
    this.tvTargetValueDown = tvTargetValueDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach set to false keeps its layout params while leaving
    // attachment to the explicit addView below. Passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a null triggers the break, id names the
    // view that was missing. For example, if backgroundImage and btnWrite exist but btnWriteDaily
    // does not, the message reports btnWriteDaily's resource name and the remaining twenty-nine of
    // the thirty-two lookups are skipped.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      TextView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.btnWriteDaily;
      TextView btnWriteDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteDaily == null) {
        break missingId;
      }

      id = R.id.btnWriteLifeTime;
      TextView btnWriteLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteLifeTime == null) {
        break missingId;
      }

      // The id is cns_app_bar while the field is cnsAppBar. The error message uses the id's
      // resource name.
      id = R.id.cns_app_bar;
      AppBarLayout cnsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cnsAppBar == null) {
        break missingId;
      }

      id = R.id.cns_app_bar1;
      ConstraintLayout cnsAppBar1 = ViewBindings.findChildViewById(rootView, id);
      if (cnsAppBar1 == null) {
        break missingId;
      }

      // The root cast sits midway, after the cns_app_bar1 check. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only once the first six children have
      // been found, and before any later child is searched.
      ConstraintLayout cnsContainer = (ConstraintLayout) rootView;

      id = R.id.cnsLayout;
      ConstraintLayout cnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayout == null) {
        break missingId;
      }

      id = R.id.cnsLayoutLifeTime;
      ConstraintLayout cnsLayoutLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (cnsLayoutLifeTime == null) {
        break missingId;
      }

      id = R.id.imgCenterImage;
      CircleImageView imgCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterImage == null) {
        break missingId;
      }

      id = R.id.img_mala;
      ImageView imgMala = ViewBindings.findChildViewById(rootView, id);
      if (imgMala == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      ImageView leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      // Because this target is plain View, the lookup can fail only by returning null, never by a
      // type mismatch.
      id = R.id.lineLayout1;
      View lineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout1 == null) {
        break missingId;
      }

      id = R.id.lineLayout2;
      View lineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout2 == null) {
        break missingId;
      }

      id = R.id.lineLayout3;
      View lineLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout3 == null) {
        break missingId;
      }

      id = R.id.lineLayout4;
      View lineLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout4 == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      LinearLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrlView;
      ScrollView scrlView = ViewBindings.findChildViewById(rootView, id);
      if (scrlView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topParentLinearLayout;
      LinearLayout topParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topParentLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      UnderlinedTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBottomPageNumber;
      TextView tvBottomPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPageNumber == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvJapDate;
      TextView tvJapDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJapDate == null) {
        break missingId;
      }

      id = R.id.tvJapDateDaily;
      TextView tvJapDateDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvJapDateDaily == null) {
        break missingId;
      }

      id = R.id.tvJapDateLifeTime;
      TextView tvJapDateLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJapDateLifeTime == null) {
        break missingId;
      }

      id = R.id.tvTargetLbl;
      TextView tvTargetLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLbl == null) {
        break missingId;
      }

      id = R.id.tvTargetUp;
      TextView tvTargetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUp == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tvTargetValueDown;
      TextView tvTargetValueDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValueDown == null) {
        break missingId;
      }

      // cnsContainer is passed twice, first as the root and again as its own field. That is why
      // getRoot() and cnsContainer return one object.
      return new FragmentPageOneBinding(cnsContainer, backgroundImage, btnWrite, btnWriteDaily,
          btnWriteLifeTime, cnsAppBar, cnsAppBar1, cnsContainer, cnsLayout, cnsLayoutLifeTime,
          imgCenterImage, imgMala, imgPrevious, imgRight, leftBorder, lineLayout1, lineLayout2,
          lineLayout3, lineLayout4, navigation, parentLinearLayout, scrlView, toolbar,
          topParentLinearLayout, tv1, tvBottomPageNumber, tvCounter, tvJapDate, tvJapDateDaily,
          tvJapDateLifeTime, tvTargetLbl, tvTargetUp, tvTargetValue, tvTargetValueDown);
    }
    // Reached only through a break. id holds the last id tried, which is the missing one, and
    // getResourceName turns it into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
