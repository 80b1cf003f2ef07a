/*
 * Caches typed references to the views of the activity_publish layout: a button, an image
 * RecyclerView, an EditText, a tip TextView and the included title bar. inflate builds the tree
 * and hands its root to bind, and bind can also be called on a tree that already exists. bind
 * throws a NullPointerException naming the first view it cannot find, so no partly filled binding
 * is ever returned.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final RecyclerView rvImg;

  /**
   * A nested binding for the included title layout; its child views are fields of
   * IncludeTitleBinding, not of this class.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  /**
   * Editable text field. If the view carrying R.id.tv_content is not an EditText, bind's
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvTip;

  private ActivityPublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull RecyclerView rvImg, @NonNull IncludeTitleBinding toolbar,
      @NonNull EditText tvContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.rvImg = rvImg;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so root is the layout's own top view and the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_publish;
      missingId = "btnPublish";
      // Lookups follow field order, so when several views are missing only the first is reported.
      Button btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.rv_img;
      missingId = "rvImg";
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before tv_content and tv_tip are checked.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_content;
      missingId = "tvContent";
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws a ClassCastException if the given view has
      // another type.
      return new ActivityPublishBinding((LinearLayout) rootView, btnPublish, rvImg,
          binding_toolbar, tvContent, tvTip);
    }
    // For example, if btn_publish is found and rv_img is not, the message ends in rvImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
