/*
 * Connects the active-shift card to code: inflate creates the card and bind resolves its nine
 * views. Besides the layout's own views, the binding exposes the two action buttons twice:
 * breakButton is the same object as primaryShiftActionBtn, and clockButton the same as
 * secondaryShiftActionBtn. Text, visibility or listeners set through one name therefore show on
 * the other. Callers keep one binding per card and reach the views through its public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/list_items_active_my_shifts.xml that the code reads.
 */
public final class ActiveShiftBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView facilityTitleTv;

  /**
   * A ConstraintLayout Group holds no views itself but applies its visibility to the views it
   * references, so hiding it hides them together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group facilityGroup;

  @NonNull
  public final android.widget.TextView shiftTitleTv;

  @NonNull
  public final android.widget.TextView shiftTimingTv;

  @NonNull
  public final android.widget.TextView timerText;

  @NonNull
  public final android.widget.TextView hoursTitleTv;

  @NonNull
  public final android.widget.TextView minutesTitleTv;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryShiftActionBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryShiftActionBtn;

  /** The same view as secondaryShiftActionBtn, under the name other code uses. */
  @NonNull
  public final com.google.android.material.button.MaterialButton clockButton;

  /** The same view as primaryShiftActionBtn, under the name other code uses. */
  @NonNull
  public final com.google.android.material.button.MaterialButton breakButton;

  /**
   * Nine views come in and eleven fields go out: the two aliases take no parameters of their own
   * but are filled from the button parameters.
   */
  public ActiveShiftBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView facilityTitleTv, @NonNull final androidx.constraintlayout.widget.Group facilityGroup, @NonNull final android.widget.TextView shiftTitleTv, @NonNull final android.widget.TextView shiftTimingTv, @NonNull final android.widget.TextView timerText, @NonNull final android.widget.TextView hoursTitleTv, @NonNull final android.widget.TextView minutesTitleTv, @NonNull final com.google.android.material.button.MaterialButton primaryShiftActionBtn, @NonNull final com.google.android.material.button.MaterialButton secondaryShiftActionBtn) {
    this.rootView = rootView;
    this.facilityTitleTv = facilityTitleTv;
    this.facilityGroup = facilityGroup;
    this.shiftTitleTv = shiftTitleTv;
    this.shiftTimingTv = shiftTimingTv;
    this.timerText = timerText;
    this.hoursTitleTv = hoursTitleTv;
    this.minutesTitleTv = minutesTitleTv;
    this.primaryShiftActionBtn = primaryShiftActionBtn;
    // Set from the same parameter as primaryShiftActionBtn, so the two fields can never hold
    // different buttons.
    this.breakButton = primaryShiftActionBtn;
    this.secondaryShiftActionBtn = secondaryShiftActionBtn;
    // Likewise clockButton is filled from secondaryShiftActionBtn's parameter.
    this.clockButton = secondaryShiftActionBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveShiftBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveShiftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent but attaching separately lets the root take its layout params from
    // parent; with attachToParent true, parent must not be null.
    final View root = inflater.inflate(R.layout.list_items_active_my_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActiveShiftBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id at the view that was missing and the
    // exception below reports that id.
    missingId: {
      id = R.id.facilityTitleTv;
      final android.widget.TextView facilityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityTitleTv == null) {
        break missingId;
      }
      id = R.id.facilityGroup;
      final androidx.constraintlayout.widget.Group facilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (facilityGroup == null) {
        break missingId;
      }
      id = R.id.shiftTitleTv;
      final android.widget.TextView shiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTitleTv == null) {
        break missingId;
      }
      id = R.id.shiftTimingTv;
      final android.widget.TextView shiftTimingTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimingTv == null) {
        break missingId;
      }
      id = R.id.timerText;
      final android.widget.TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.hoursTitleTv;
      final android.widget.TextView hoursTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitleTv == null) {
        break missingId;
      }
      id = R.id.minutesTitleTv;
      final android.widget.TextView minutesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (minutesTitleTv == null) {
        break missingId;
      }
      // The two buttons are looked up once each; the aliases come from these same objects, so they
      // need no ids of their own.
      id = R.id.primaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton primaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryShiftActionBtn == null) {
        break missingId;
      }
      id = R.id.secondaryShiftActionBtn;
      final com.google.android.material.button.MaterialButton secondaryShiftActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShiftActionBtn == null) {
        break missingId;
      }
      return new ActiveShiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, facilityTitleTv, facilityGroup, shiftTitleTv, shiftTimingTv, timerText, hoursTitleTv, minutesTitleTv, primaryShiftActionBtn, secondaryShiftActionBtn);
    }
    // getResourceName gives the id's full package:type/entry name, which is joined onto the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
