/*
 * Holds typed references to the views of one list card. The root is a MaterialCardView, and its
 * children are delete, edit and favorite ImageButtons, an ImageView, a CircleImageView and a
 * TextView. inflate creates the card and passes it to bind, which looks up the six children in
 * order and throws with the first missing id's resource name. Once built, the fields never change,
 * since they are final.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.bhakti.jap.R;

public final class ListItemCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton favoriteButton;

  /**
   * itemCardImage and itemCardImageCircle are separate views with separate ids. bind requires both
   * to exist, whatever visibility the layout gives them.
   */
  @NonNull
  public final ImageView itemCardImage;

  @NonNull
  public final CircleImageView itemCardImageCircle;

  @NonNull
  public final TextView itemTextView;

  private ListItemCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton deleteButton, @NonNull ImageButton editButton,
      @NonNull ImageButton favoriteButton, @NonNull ImageView itemCardImage,
      @NonNull CircleImageView itemCardImageCircle, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.favoriteButton = favoriteButton;
    this.itemCardImage = itemCardImage;
    this.itemCardImageCircle = itemCardImageCircle;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. With attachToParent false the card
   * is returned unattached, and passing true requires parent to be non-null.
   */
  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if deleteButton and editButton are found but favoriteButton is not, id is left
    // at R.id.favoriteButton. The remaining three lookups are skipped, and the exception reports
    // favoriteButton's resource name.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.itemCardImage;
      ImageView itemCardImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCardImage == null) {
        break missingId;
      }

      id = R.id.itemCardImageCircle;
      CircleImageView itemCardImageCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCardImageCircle == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, but only after all
      // six children were found.
      return new ListItemCardBinding((MaterialCardView) rootView, deleteButton, editButton,
          favoriteButton, itemCardImage, itemCardImageCircle, itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
