/*
 * Gives typed, final access to the views of the activity_summary layout, whose root is a
 * RelativeLayout. The inflate methods build the view tree from R.layout.activity_summary and pass
 * it to bind, which looks up each required child by ID in a fixed order. Once every child is
 * found, bind hands them all to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere. Once an instance exists, every public field refers to a view that was
 * found, and getRoot returns the top view of that same tree.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import dev.bhakti.jap.R;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id value in bind; all are final
   * and set once in the constructor, so pointing one at another view means binding again.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final MaterialTextView avgCount;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout cnsInput;

  @NonNull
  public final Spinner dateRangeSpinner;

  @NonNull
  public final EditText fromDateEditText;

  @NonNull
  public final TextView fromDateTextView;

  @NonNull
  public final Button retrieveDataButton;

  @NonNull
  public final TextView selectedDateRangeText;

  @NonNull
  public final EditText toDateEditText;

  @NonNull
  public final TextView toDateTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView totalCount;

  @NonNull
  public final MaterialTextView totalCountLabel;

  @NonNull
  public final MaterialTextView totalCountTarget;

  @NonNull
  public final MaterialTextView totalCountTargetLabel;

  @NonNull
  public final MaterialTextView txtLifeTimeCounter;

  @NonNull
  public final MaterialTextView txtLifeTimeCounterLabel;

  @NonNull
  public final MaterialTextView txtLifeTimeCounterTarget;

  @NonNull
  public final MaterialTextView txtLifeTimeCounterTargetLabel;

  /**
   * Chart view from the MPAndroidChart library; as with the other fields, a view of another class
   * under R.id.yourBarChart makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BarChart yourBarChart;

  /**
   * Private, so instances only come from bind, which supplies a non-null view for every parameter;
   * values are stored by parameter position, so a reordered call in bind would swap same-typed
   * views such as the two EditText fields without any error.
   */
  private ActivitySummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView appBarTitle,
      @NonNull MaterialTextView avgCount, @NonNull ImageView backButton,
      @NonNull ConstraintLayout cnsInput, @NonNull Spinner dateRangeSpinner,
      @NonNull EditText fromDateEditText, @NonNull TextView fromDateTextView,
      @NonNull Button retrieveDataButton, @NonNull TextView selectedDateRangeText,
      @NonNull EditText toDateEditText, @NonNull TextView toDateTextView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView totalCount, @NonNull MaterialTextView totalCountLabel,
      @NonNull MaterialTextView totalCountTarget, @NonNull MaterialTextView totalCountTargetLabel,
      @NonNull MaterialTextView txtLifeTimeCounter,
      @NonNull MaterialTextView txtLifeTimeCounterLabel,
      @NonNull MaterialTextView txtLifeTimeCounterTarget,
      @NonNull MaterialTextView txtLifeTimeCounterTargetLabel, @NonNull BarChart yourBarChart) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarTitle = appBarTitle;
    this.avgCount = avgCount;
    this.backButton = backButton;
    this.cnsInput = cnsInput;
    this.dateRangeSpinner = dateRangeSpinner;
    this.fromDateEditText = fromDateEditText;
    this.fromDateTextView = fromDateTextView;
    this.retrieveDataButton = retrieveDataButton;
    this.selectedDateRangeText = selectedDateRangeText;
    this.toDateEditText = toDateEditText;
    this.toDateTextView = toDateTextView;
    this.toolbar = toolbar;
    this.totalCount = totalCount;
    this.totalCountLabel = totalCountLabel;
    this.totalCountTarget = totalCountTarget;
    this.totalCountTargetLabel = totalCountTargetLabel;
    this.txtLifeTimeCounter = txtLifeTimeCounter;
    this.txtLifeTimeCounterLabel = txtLifeTimeCounterLabel;
    this.txtLifeTimeCounterTarget = txtLifeTimeCounterTarget;
    this.txtLifeTimeCounterTargetLabel = txtLifeTimeCounterTargetLabel;
    this.yourBarChart = yourBarChart;
  }

  /**
   * Required by ViewBinding; the return type is narrowed to RelativeLayout so callers get the
   * root's own class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the view is returned detached.
   */
  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate with attachToRoot false, so it only supplies layout
   * params for the root; addView attaches the root only when attachToParent is true, and bind then
   * treats the tree the same way in both cases.
   */
  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before its lookup, so when a break leaves the block, id still
    // names the view that was not found.
    int id;
    // Labelled block: a missing view breaks out to the error path below, and only a full pass
    // reaches the return. Because lookups run in this order, the first missing ID is the one
    // reported; for example, if appBarLayout and appBarTitle are found but avgCount is not, the
    // third check breaks with id equal to R.id.avgCount.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView; its result is cast to the local's
      // type here, so a view of another class under this ID throws ClassCastException rather than
      // breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarTitle;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.avgCount;
      MaterialTextView avgCount = ViewBindings.findChildViewById(rootView, id);
      if (avgCount == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cnsInput;
      ConstraintLayout cnsInput = ViewBindings.findChildViewById(rootView, id);
      if (cnsInput == null) {
        break missingId;
      }

      id = R.id.dateRangeSpinner;
      Spinner dateRangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSpinner == null) {
        break missingId;
      }

      id = R.id.fromDateEditText;
      EditText fromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateEditText == null) {
        break missingId;
      }

      id = R.id.fromDateTextView;
      TextView fromDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTextView == null) {
        break missingId;
      }

      id = R.id.retrieveDataButton;
      Button retrieveDataButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveDataButton == null) {
        break missingId;
      }

      id = R.id.selectedDateRangeText;
      TextView selectedDateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateRangeText == null) {
        break missingId;
      }

      id = R.id.toDateEditText;
      EditText toDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (toDateEditText == null) {
        break missingId;
      }

      id = R.id.toDateTextView;
      TextView toDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (toDateTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalCount;
      MaterialTextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.totalCountLabel;
      MaterialTextView totalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLabel == null) {
        break missingId;
      }

      id = R.id.totalCountTarget;
      MaterialTextView totalCountTarget = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTarget == null) {
        break missingId;
      }

      id = R.id.totalCountTargetLabel;
      MaterialTextView totalCountTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTargetLabel == null) {
        break missingId;
      }

      id = R.id.txtLifeTimeCounter;
      MaterialTextView txtLifeTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimeCounter == null) {
        break missingId;
      }

      id = R.id.txtLifeTimeCounterLabel;
      MaterialTextView txtLifeTimeCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimeCounterLabel == null) {
        break missingId;
      }

      id = R.id.txtLifeTimeCounterTarget;
      MaterialTextView txtLifeTimeCounterTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimeCounterTarget == null) {
        break missingId;
      }

      id = R.id.txtLifeTimeCounterTargetLabel;
      MaterialTextView txtLifeTimeCounterTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimeCounterTargetLabel == null) {
        break missingId;
      }

      id = R.id.yourBarChart;
      BarChart yourBarChart = ViewBindings.findChildViewById(rootView, id);
      if (yourBarChart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another class throws
      // ClassCastException only after all lookups have succeeded.
      return new ActivitySummaryBinding((RelativeLayout) rootView, appBarLayout, appBarTitle,
          avgCount, backButton, cnsInput, dateRangeSpinner, fromDateEditText, fromDateTextView,
          retrieveDataButton, selectedDateRangeText, toDateEditText, toDateTextView, toolbar,
          totalCount, totalCountLabel, totalCountTarget, totalCountTargetLabel, txtLifeTimeCounter,
          txtLifeTimeCounterLabel, txtLifeTimeCounterTarget, txtLifeTimeCounterTargetLabel,
          yourBarChart);
    }
    // Converts the numeric ID into its resource name, for example one ending in id/avgCount, so
    // the message names the view; getResourceName throws Resources.NotFoundException if the ID has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that lacks a required view, and the caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
