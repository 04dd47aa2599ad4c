/*
 * View binding for the activity_feed_back layout, exposing its toolbar, back image, title and mail
 * text views as typed final fields. inflate builds the tree unattached, adds it to a parent on
 * request, and passes it to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first missing one. rlt is not looked up by id; it is the root
 * view itself, so rlt and getRoot refer to the same RelativeLayout.
 */
package dev.bhakti.jap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.bhakti.jap.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final TextView tvMailid;

  @NonNull
  public final TextView tvMailme;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlt, @NonNull Toolbar toolbar, @NonNull ImageView tvImg,
      @NonNull TextView tvMailid, @NonNull TextView tvMailme, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlt = rlt;
    this.toolbar = toolbar;
    this.tvImg = tvImg;
    this.tvMailid = tvMailid;
    this.tvMailme = tvMailme;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees the layout root. Attaching requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException even if later views are missing.
      RelativeLayout rlt = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_img;
      ImageView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_mailid;
      TextView tvMailid = ViewBindings.findChildViewById(rootView, id);
      if (tvMailid == null) {
        break missingId;
      }

      id = R.id.tv_mailme;
      TextView tvMailme = ViewBindings.findChildViewById(rootView, id);
      if (tvMailme == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((RelativeLayout) rootView, imgBack, rlt, toolbar, tvImg,
          tvMailid, tvMailme, txtTitle);
    }
    // Reached only by a break, so id names the first view not found, resolved through
    // getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
