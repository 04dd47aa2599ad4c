/*
 * Wraps the numeric-input dialog layout, a LinearLayout root holding one EditText, so callers
 * reach the field through editTextNumeric instead of looking it up themselves. Both inflate
 * overloads create the views and hand them to bind, which checks that the field exists and builds
 * the object. bind can also take a view that was inflated elsewhere.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class DialogNumericInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextNumeric;

  private DialogNumericInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextNumeric) {
    this.rootView = rootView;
    this.editTextNumeric = editTextNumeric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumericInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumericInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params, because attach is
    // forced to false here. Any attaching happens explicitly on the next lines, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_numeric_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumericInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editTextNumeric;
      EditText editTextNumeric = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumeric == null) {
        break missingId;
      }

      return new DialogNumericInputBinding((LinearLayout) rootView, editTextNumeric);
    }
    // Reached only through the break. id still holds the id that was last tried, and
    // getResourceName turns it into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
