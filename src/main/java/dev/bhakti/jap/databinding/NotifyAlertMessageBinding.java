/*
 * Binds the notify_alert_message layout: a ConstraintLayout root holding an OK button, a scroll
 * view, a title and a message text. inflate creates the tree and passes its root to bind, which
 * resolves all four children and returns a binding whose final fields stay fixed. Callers that
 * already own the root can call bind directly.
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

public final class NotifyAlertMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAlertOk;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMessage;

  private NotifyAlertMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAlertOk,
      @NonNull ScrollView scrollView, @NonNull TextView tvTitle, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnAlertOk = btnAlertOk;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build root's layout params from
    // parent while keeping root, not parent, as the returned view.
    View root = inflater.inflate(R.layout.notify_alert_message, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyAlertMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order button, scroll view, title, message, and id is updated before each
    // one. The first null breaks out, so the exception names only that view even if later ones are
    // also absent. For example, with txt_message missing but the rest present, three lookups
    // succeed and the message reports txt_message.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NotifyAlertMessageBinding((ConstraintLayout) rootView, btnAlertOk, scrollView,
          tvTitle, txtMessage);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
