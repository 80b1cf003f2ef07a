/*
 * Gathers the views of the activity_messages layout into final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the refresh container, the message list, the included title bar and the no-data
 * text in that order, then feeds them to the private constructor. The root has to be a
 * LinearLayout, because bind casts it to that type for getRoot.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so every instance comes from bind after all four lookups succeeded, and none of the
   * fields can be null.
   */
  private ActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvMsgList,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMsgList = rvMsgList;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, which is the view
    // bind needs; the manual addView then attaches it. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      CustomSwipeRefresh refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_msg_list;
      missingName = "rvMsgList";
      RecyclerView rvMsgList = rootView.findViewById(id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Fetched as a plain View and handed to IncludeTitleBinding.bind; the resulting binding, not
      // the view, becomes the toolbar field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_noData;
      missingName = "tvNoData";
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityMessagesBinding((LinearLayout) rootView, refreshLayout, rvMsgList,
          binding_toolbar, tvNoData);
    }
    // The text carries the Java field name, not the resource id: a layout without rv_msg_list
    // gives "Missing required view with ID: rvMsgList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
