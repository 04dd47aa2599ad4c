/*
 * Binds the dialog_add_jap layout, rooted at a LinearLayout, to two buttons, two text views and
 * two TextInputEditText inputs. The inflate methods build the tree and pass it to bind, which
 * finds the six children by ID in a fixed order. bind then hands them to the private constructor.
 * If one child is absent, bind throws with that ID's resource name instead of returning.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dev.bhakti.jap.R;

public final class DialogAddJapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView closeButton;

  /**
   * Material text inputs; because both share a type, only their order in the constructor call in
   * bind keeps inputField1 and inputField2 from being swapped.
   */
  @NonNull
  public final TextInputEditText inputField1;

  @NonNull
  public final TextInputEditText inputField2;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tvEx;

  /**
   * Private; bind is the only caller, and it passes views only after all six lookups returned
   * non-null.
   */
  private DialogAddJapBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView closeButton, @NonNull TextInputEditText inputField1,
      @NonNull TextInputEditText inputField2, @NonNull Button submitButton, @NonNull TextView tvEx) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeButton = closeButton;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.submitButton = submitButton;
    this.tvEx = tvEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddJapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddJapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_jap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddJapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancelBtn, closeButton, inputField1, inputField2, submitButton, tvEx; for
    // example, if the first four exist but submitButton does not, the break leaves id at
    // R.id.submitButton.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // closeButton is typed as TextView, so the layout may hold any TextView subclass under this
      // ID; a view of another class throws ClassCastException at this assignment.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.inputField1;
      TextInputEditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.inputField2;
      TextInputEditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvEx;
      TextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      return new DialogAddJapBinding((LinearLayout) rootView, cancelBtn, closeButton, inputField1,
          inputField2, submitButton, tvEx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
