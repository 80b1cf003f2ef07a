/*
 * Binds the mine_fragment layout by finding twenty-nine views under a RelativeLayout root and
 * holding them in final public fields. inflate creates the tree from the layout resource and hands
 * its root to bind, which is also the entry point for a tree built elsewhere. bind checks the
 * views one at a time in a fixed order and stops at the first that is absent, naming it in a
 * NullPointerException. So a built instance always holds a non-null reference in every field. The
 * views sit next to each other as fields, but nothing here reads or changes them after
 * construction.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.weltevia.R;
import com.weltevia.utils.HeightListView;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnMoreInterests;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPassport;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFocusOn;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Typed as the app's own HeightListView. The lookup in bind casts to that class, so the view
   * under rv_mine must be one.
   */
  @NonNull
  public final HeightListView rvMine;

  @NonNull
  public final HeightListView rvServer;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvFocusOnNumber;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvIntegralNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassportGrade;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvServerTitle;

  @NonNull
  public final TextView tvTitle;

  private MineFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnMoreInterests, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout cl4,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPassport, @NonNull ImageView ivScan,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSign, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llFans, @NonNull LinearLayout llFocusOn,
      @NonNull LinearLayout llIntegral, @NonNull RelativeLayout rl1, @NonNull HeightListView rvMine,
      @NonNull HeightListView rvServer, @NonNull TextView tvFansNumber,
      @NonNull TextView tvFocusOnNumber, @NonNull TextView tvIcp, @NonNull TextView tvIntegralNumber,
      @NonNull TextView tvName, @NonNull TextView tvPassportGrade, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvServerTitle, @NonNull TextView tvTitle) {
    // Each field is set once from the matching argument. Its argument position must match the
    // order bind passes the views in.
    this.rootView = rootView;
    this.banner = banner;
    this.btnMoreInterests = btnMoreInterests;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.ivAvatar = ivAvatar;
    this.ivPassport = ivPassport;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivSign = ivSign;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llFans = llFans;
    this.llFocusOn = llFocusOn;
    this.llIntegral = llIntegral;
    this.rl1 = rl1;
    this.rvMine = rvMine;
    this.rvServer = rvServer;
    this.tvFansNumber = tvFansNumber;
    this.tvFocusOnNumber = tvFocusOnNumber;
    this.tvIcp = tvIcp;
    this.tvIntegralNumber = tvIntegralNumber;
    this.tvName = tvName;
    this.tvPassportGrade = tvPassportGrade;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvServerTitle = tvServerTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that supplies no parent and no attaching. The root therefore loses any layout
    // params declared in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false and adding by hand keeps the returned root
    // equal to the inflated view. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs, but the cast at the end also
   * requires the view itself to be a RelativeLayout.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The label lets any failed lookup jump straight to the throw. missingId always holds the
    // field name of the lookup in progress.
    missingId: {
      missingId = "banner";
      // findViewById infers its type from the variable, so a view under R.id.banner that is not a
      // Banner throws ClassCastException here, not a missing-view error.
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "btnMoreInterests";
      TextView btnMoreInterests = rootView.findViewById(R.id.btn_more_interests);
      if (btnMoreInterests == null) {
        break missingId;
      }

      missingId = "cl1";
      ConstraintLayout cl1 = rootView.findViewById(R.id.cl_1);
      if (cl1 == null) {
        break missingId;
      }

      missingId = "cl2";
      ConstraintLayout cl2 = rootView.findViewById(R.id.cl_2);
      if (cl2 == null) {
        break missingId;
      }

      missingId = "cl3";
      ConstraintLayout cl3 = rootView.findViewById(R.id.cl_3);
      if (cl3 == null) {
        break missingId;
      }

      missingId = "cl4";
      ConstraintLayout cl4 = rootView.findViewById(R.id.cl_4);
      if (cl4 == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivPassport";
      ImageView ivPassport = rootView.findViewById(R.id.iv_passport);
      if (ivPassport == null) {
        break missingId;
      }

      missingId = "ivScan";
      ImageView ivScan = rootView.findViewById(R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      missingId = "ivSetting";
      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ll2";
      LinearLayout ll2 = rootView.findViewById(R.id.ll_2);
      if (ll2 == null) {
        break missingId;
      }

      missingId = "ll3";
      LinearLayout ll3 = rootView.findViewById(R.id.ll_3);
      if (ll3 == null) {
        break missingId;
      }

      missingId = "llFans";
      LinearLayout llFans = rootView.findViewById(R.id.ll_fans);
      if (llFans == null) {
        break missingId;
      }

      missingId = "llFocusOn";
      LinearLayout llFocusOn = rootView.findViewById(R.id.ll_focus_on);
      if (llFocusOn == null) {
        break missingId;
      }

      missingId = "llIntegral";
      LinearLayout llIntegral = rootView.findViewById(R.id.ll_integral);
      if (llIntegral == null) {
        break missingId;
      }

      missingId = "rl1";
      RelativeLayout rl1 = rootView.findViewById(R.id.rl_1);
      if (rl1 == null) {
        break missingId;
      }

      missingId = "rvMine";
      // Same typed-lookup rule as for banner: a plain list under rv_mine would fail the implicit
      // cast to HeightListView.
      HeightListView rvMine = rootView.findViewById(R.id.rv_mine);
      if (rvMine == null) {
        break missingId;
      }

      missingId = "rvServer";
      HeightListView rvServer = rootView.findViewById(R.id.rv_server);
      if (rvServer == null) {
        break missingId;
      }

      missingId = "tvFansNumber";
      TextView tvFansNumber = rootView.findViewById(R.id.tv_fans_number);
      if (tvFansNumber == null) {
        break missingId;
      }

      missingId = "tvFocusOnNumber";
      TextView tvFocusOnNumber = rootView.findViewById(R.id.tv_focus_on_number);
      if (tvFocusOnNumber == null) {
        break missingId;
      }

      missingId = "tvIcp";
      TextView tvIcp = rootView.findViewById(R.id.tv_icp);
      if (tvIcp == null) {
        break missingId;
      }

      missingId = "tvIntegralNumber";
      TextView tvIntegralNumber = rootView.findViewById(R.id.tv_integral_number);
      if (tvIntegralNumber == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPassportGrade";
      TextView tvPassportGrade = rootView.findViewById(R.id.tv_passport_grade);
      if (tvPassportGrade == null) {
        break missingId;
      }

      missingId = "tvPhoneNumber";
      TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      missingId = "tvServerTitle";
      TextView tvServerTitle = rootView.findViewById(R.id.tv_server_title);
      if (tvServerTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // Last of the checks, so a layout missing both tv_icp and tv_title reports "tvIcp". Only the
      // first absent view in this order is ever named.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Every one of the twenty-nine lookups returned non-null to get here. The RelativeLayout
      // cast is the only check left that can fail.
      return new MineFragmentBinding((RelativeLayout) rootView, banner, btnMoreInterests, cl1, cl2,
          cl3, cl4, ivAvatar, ivPassport, ivScan, ivSetting, ivSign, ll2, ll3, llFans, llFocusOn,
          llIntegral, rl1, rvMine, rvServer, tvFansNumber, tvFocusOnNumber, tvIcp,
          tvIntegralNumber, tvName, tvPassportGrade, tvPhoneNumber, tvServerTitle, tvTitle);
    }
    // Reached only through a break, with a message such as "Missing required view with ID:
    // tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
