/*
 * Binds the activity_main layout, rooted at a LinearLayout, to eleven required views: two
 * containers, a ViewPagerWithoutAnim, a plain View named play, a RadioGroup and six RadioButtons.
 * inflate builds the tree and calls bind. bind finds each view by ID under the root in field order
 * and throws at the first one missing, naming its field. A returned binding therefore always has
 * every field filled.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.ViewPagerWithoutAnim;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final LinearLayout fmNavigation;

  @NonNull
  public final ViewPagerWithoutAnim indexViewpager;

  /**
   * Only View methods are available on this field; its concrete type is set by the layout.
   */
  @NonNull
  public final View play;

  /**
   * The six RadioButton fields are found from rootView, not from this group, so the lookup does
   * not require them to sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBook;

  @NonNull
  public final RadioButton rbComprehension;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbMsg;

  @NonNull
  public final RadioButton rbShop;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl2,
      @NonNull LinearLayout fmNavigation, @NonNull ViewPagerWithoutAnim indexViewpager,
      @NonNull View play, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBook,
      @NonNull RadioButton rbComprehension, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbMsg, @NonNull RadioButton rbShop) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.fmNavigation = fmNavigation;
    this.indexViewpager = indexViewpager;
    this.play = play;
    this.radioGroup = radioGroup;
    this.rbBook = rbBook;
    this.rbComprehension = rbComprehension;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbMsg = rbMsg;
    this.rbShop = rbShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root then gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires;
    // attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    // The order of the checks below sets which name is reported: if both cl_2 and rb_shop are
    // missing, "cl2" is the one thrown.
    missingId: {
      missingId = "cl2";
      ConstraintLayout cl2 = rootView.findViewById(R.id.cl_2);
      if (cl2 == null) {
        break missingId;
      }

      missingId = "fmNavigation";
      LinearLayout fmNavigation = rootView.findViewById(R.id.fm_navigation);
      if (fmNavigation == null) {
        break missingId;
      }

      missingId = "indexViewpager";
      // Assigning to ViewPagerWithoutAnim casts the found view, so an index_viewpager of another
      // type throws ClassCastException here.
      ViewPagerWithoutAnim indexViewpager = rootView.findViewById(R.id.index_viewpager);
      if (indexViewpager == null) {
        break missingId;
      }

      missingId = "play";
      View play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      missingId = "radioGroup";
      // The resource ID is radioGroup as written, unlike the underscore-style IDs of the other
      // lookups.
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "rbBook";
      RadioButton rbBook = rootView.findViewById(R.id.rb_book);
      if (rbBook == null) {
        break missingId;
      }

      missingId = "rbComprehension";
      RadioButton rbComprehension = rootView.findViewById(R.id.rb_comprehension);
      if (rbComprehension == null) {
        break missingId;
      }

      missingId = "rbHome";
      RadioButton rbHome = rootView.findViewById(R.id.rb_home);
      if (rbHome == null) {
        break missingId;
      }

      missingId = "rbMine";
      RadioButton rbMine = rootView.findViewById(R.id.rb_mine);
      if (rbMine == null) {
        break missingId;
      }

      missingId = "rbMsg";
      RadioButton rbMsg = rootView.findViewById(R.id.rb_msg);
      if (rbMsg == null) {
        break missingId;
      }

      missingId = "rbShop";
      RadioButton rbShop = rootView.findViewById(R.id.rb_shop);
      if (rbShop == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; rootView must itself be a LinearLayout for the
      // cast to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, cl2, fmNavigation, indexViewpager,
          play, radioGroup, rbBook, rbComprehension, rbHome, rbMine, rbMsg, rbShop);
    }
    // With rb_home present and rb_mine absent, missingId is "rbMine" and the message is "Missing
    // required view with ID: rbMine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
