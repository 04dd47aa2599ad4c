/*
 * Binds the alert_message layout, a ConstraintLayout root with a button, a scroll view and a text
 * view below it, to final fields. inflate builds the tree and passes it to bind, which finds the
 * three children by ID in order. If any child is absent, bind fails with that ID's resource name.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class AlertMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAlertOk;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private; instances only come from bind, after all three views were found.
   */
  private AlertMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAlertOk,
      @NonNull ScrollView scrollView, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnAlertOk = btnAlertOk;
    this.scrollView = scrollView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true; otherwise the parent is used just for the
   * root's layout params, and the returned root stays detached.
   */
  @NonNull
  public static AlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageBinding bind(@NonNull View rootView) {
    int id;
    // If btn_alert_ok is found but scrollView is not, the break leaves id at R.id.scrollView, and
    // the error below names that view.
    missingId: {
      id = R.id.btn_alert_ok;
      Button btnAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertOk == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new AlertMessageBinding((ConstraintLayout) rootView, btnAlertOk, scrollView,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
