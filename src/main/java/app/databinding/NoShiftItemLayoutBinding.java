/*
 * Builds typed access to the no_shift_item_layout views: an image, a title text and a message text
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * the three children in a fixed order and constructs the binding only when all three exist.
 * Otherwise it throws, naming the first id it could not find.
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
 * Holds the views of layout/no_shift_item_layout.xml that the code reads.
 */
public final class NoShiftItemLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to ConstraintLayout, so it must be
   * the layout's top-level view.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView noShiftsImg;

  @NonNull
  public final android.widget.TextView noShiftsTitleTv;

  @NonNull
  public final android.widget.TextView noShiftsMsgTv;

  /**
   * Assigns the views without any lookup or null check; callers that need those checks go through
   * bind.
   */
  public NoShiftItemLayoutBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView noShiftsImg, @NonNull final android.widget.TextView noShiftsTitleTv, @NonNull final android.widget.TextView noShiftsMsgTv) {
    this.rootView = rootView;
    this.noShiftsImg = noShiftsImg;
    this.noShiftsTitleTv = noShiftsTitleTv;
    this.noShiftsMsgTv = noShiftsMsgTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and gets no layout params
   * generated from one.
   */
  @NonNull
  public static NoShiftItemLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's root instead of the
   * parent, and bind gets the right view. Attaching is then done here with addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static NoShiftItemLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.no_shift_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static NoShiftItemLayoutBinding bind(@NonNull final View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.noShiftsImg;
      final android.widget.ImageView noShiftsImg = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsImg == null) {
        break missingId;
      }
      id = R.id.noShiftsTitleTv;
      final android.widget.TextView noShiftsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsTitleTv == null) {
        break missingId;
      }
      id = R.id.noShiftsMsgTv;
      final android.widget.TextView noShiftsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsMsgTv == null) {
        break missingId;
      }
      return new NoShiftItemLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, noShiftsImg, noShiftsTitleTv, noShiftsMsgTv);
    }
    // Only the first missing view is reported. If noShiftsTitleTv is absent, the message names
    // that id even when noShiftsMsgTv is absent as well, because the block is left before the
    // third lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
