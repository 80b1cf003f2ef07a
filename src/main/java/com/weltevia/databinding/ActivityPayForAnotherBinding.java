/*
 * Binds the activity_pay_for_another layout: two buttons, an EditText, a recycler view, a text
 * view and an included toolbar binding, under a private ConstraintLayout root. inflate creates the
 * tree and passes it to bind. bind resolves the six views by id in field order and throws
 * NullPointerException at the first absent one, so callers either get every field filled or no
 * object.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityPayForAnotherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvBePresentedWith;

  private ActivityPayForAnotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull Button btnSubmit, @NonNull EditText etPhone,
      @NonNull RecyclerView rvCourse, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvBePresentedWith) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.rvCourse = rvCourse;
    this.toolbar = toolbar;
    this.tvBePresentedWith = tvBePresentedWith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayForAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayForAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only informs layout parameters. The addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_for_another, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayForAnotherBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // The label gives every failed lookup a single exit to the throw. If btn_submit is absent,
    // missingId is btnSubmit at the break and the four later lookups are skipped.
    missingId: {
      missingId = "btnSearch";
      Button btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      missingId = "btnSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "rvCourse";
      RecyclerView rvCourse = rootView.findViewById(R.id.rv_course);
      if (rvCourse == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvBePresentedWith";
      // The id is tv_BePresentedWith in mixed case, unlike the other ids, but the name reported on
      // failure is still the field name tvBePresentedWith.
      TextView tvBePresentedWith = rootView.findViewById(R.id.tv_BePresentedWith);
      if (tvBePresentedWith == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPayForAnotherBinding((ConstraintLayout) rootView, btnSearch, btnSubmit,
          etPhone, rvCourse, binding_toolbar, tvBePresentedWith);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
