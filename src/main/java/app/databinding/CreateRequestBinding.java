/*
 * Groups the views of the shift-request form: the date, clock-in and clock-out fields, notes, the
 * supervisor dropdown, the shift list with its shimmer container and a group, and the confirm and
 * cancel buttons. There is no inflate or bind here: the fragment finds each view and passes them
 * to the constructor, which stores them. The getters are second names for those stored views, so
 * the form's listeners and the fragment act on the same widgets. Both getRoot and getFormLayout
 * return the SwipeRefreshLayout passed as rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of layout/fragment_create_request.xml, which CreateRequestFragment looks up itself and
 * hands over. The root is the pull-to-refresh layout.
 */
public final class CreateRequestBinding implements ViewBinding {
  /**
   * Root of the layout, returned by both getRoot and getFormLayout.
   */
  @NonNull private final SwipeRefreshLayout rootView;
  @NonNull public final Button cancelBtn;
  @NonNull public final TextInputEditText clockInET;
  @NonNull public final TextInputEditText clockOutET;
  @NonNull public final Button confirmBtn;
  @NonNull public final TextInputEditText dateET;
  @NonNull public final TextInputLayout dateTIL;
  @NonNull public final ConstraintLayout detailsLv;
  @NonNull public final ComposeView errorComposeView;
  /**
   * A ConstraintLayout Group, so setting its visibility changes all the views it references
   * together.
   */
  @NonNull public final Group noShiftGrp;
  @NonNull public final TextInputEditText notesEt;
  @NonNull public final ConstraintLayout optionActionBtnLv;
  /**
   * Stored separately from rootView; the constructor does not require the two arguments to be the
   * same SwipeRefreshLayout.
   */
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final ConstraintLayout shiftsLv;
  @NonNull public final RecyclerView shiftsRv;
  /**
   * Shimmer container; nothing in this class starts or stops its animation.
   */
  @NonNull public final ShimmerFrameLayout shimmerViewContainer;
  @NonNull public final AutoCompleteTextView supervisorEt;
  /**
   * Outer TextInputLayout of supervisorEt, kept apart from the text field itself.
   */
  @NonNull public final TextInputLayout supervisorTIL;
  @NonNull public final ViewFlipper viewFlipper1;

  /**
   * Stores each argument as given, with no lookup or check.
   */
  public CreateRequestBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextInputEditText clockInET, @NonNull TextInputEditText clockOutET,
      @NonNull Button confirmBtn, @NonNull TextInputEditText dateET,
      @NonNull TextInputLayout dateTIL, @NonNull ConstraintLayout detailsLv,
      @NonNull ComposeView errorComposeView, @NonNull Group noShiftGrp,
      @NonNull TextInputEditText notesEt, @NonNull ConstraintLayout optionActionBtnLv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout shiftsLv,
      @NonNull RecyclerView shiftsRv, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull AutoCompleteTextView supervisorEt, @NonNull TextInputLayout supervisorTIL,
      @NonNull ViewFlipper viewFlipper1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clockInET = clockInET;
    this.clockOutET = clockOutET;
    this.confirmBtn = confirmBtn;
    this.dateET = dateET;
    this.dateTIL = dateTIL;
    this.detailsLv = detailsLv;
    this.errorComposeView = errorComposeView;
    this.noShiftGrp = noShiftGrp;
    this.notesEt = notesEt;
    this.optionActionBtnLv = optionActionBtnLv;
    this.swipeRefresh = swipeRefresh;
    this.shiftsLv = shiftsLv;
    this.shiftsRv = shiftsRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.supervisorEt = supervisorEt;
    this.supervisorTIL = supervisorTIL;
    this.viewFlipper1 = viewFlipper1;
  }

  // The same views under the names the form's listeners use.

  @NonNull public android.widget.TextView getClockInText() { return clockInET; }
  /**
   * getClockInText and getStartTimeText both return clockInET; the first widens the type to
   * TextView for callers that only need text.
   */
  @NonNull public TextInputEditText getStartTimeText() { return clockInET; }
  /**
   * Same pairing for clockOutET: getClockOutText returns it as a TextView, getEndTimeText as the
   * input field.
   */
  @NonNull public android.widget.TextView getClockOutText() { return clockOutET; }
  @NonNull public TextInputEditText getEndTimeText() { return clockOutET; }
  @NonNull public TextInputEditText getRemarksEt() { return notesEt; }
  @NonNull public AutoCompleteTextView getSupervisorInput() { return supervisorEt; }
  /** The picked day's field, which shows the date label. */
  @NonNull public android.widget.TextView getValueText() { return dateET; }
  /** Shows the confirm button (child 0) or the progress bar while the request is sent (child 1). */
  @NonNull public ViewFlipper getAnimator() { return viewFlipper1; }
  /**
   * Returns the same SwipeRefreshLayout as getRoot.
   */
  @NonNull public SwipeRefreshLayout getFormLayout() { return rootView; }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
