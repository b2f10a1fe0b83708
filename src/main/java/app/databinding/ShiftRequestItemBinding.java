/*
 * Holds the views of one shift-request row: facility, address, discipline, meal time, hourly price
 * and timing texts, confirm and cancel buttons and a chat icon. The two-argument inflate inflates
 * list_item_shift_request detached, requires fourteen ids, and keeps nine child views. The
 * three-argument form may then add the row to parent, and getters give the buttons and icon their
 * id names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvovan.nurseapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShiftRequestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView discipline;

  @NonNull
  public final TextView facilityName;

  @NonNull
  public final TextView mealTime;

  @NonNull
  public final ImageView messageCenterIcon;

  @NonNull
  public final TextView pricePerHour;

  @NonNull
  public final TextView shiftTimings;

  /**
   * The constructor stores views as given; address, discipline, mealTime, pricePerHour and
   * shiftTimings are the value texts, and the label views never reach it.
   */
  public ShiftRequestItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView address, @NonNull final Button cancelButton,
      @NonNull final Button confirmButton, @NonNull final TextView discipline,
      @NonNull final TextView facilityName, @NonNull final TextView mealTime,
      @NonNull final ImageView messageCenterIcon, @NonNull final TextView pricePerHour,
      @NonNull final TextView shiftTimings) {
    this.rootView = rootView;
    this.address = address;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.discipline = discipline;
    this.facilityName = facilityName;
    this.mealTime = mealTime;
    this.messageCenterIcon = messageCenterIcon;
    this.pricePerHour = pricePerHour;
    this.shiftTimings = shiftTimings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The request buttons and chat icon under the names of their ids (confirmBtn, cancelBtn, messageCenterImg). */
  @NonNull
  public Button getConfirmBtn() {
    // Each getter returns the same object as its field, so listeners set through either name land
    // on one view.
    return confirmButton;
  }

  @NonNull
  public Button getCancelBtn() {
    return cancelButton;
  }

  @NonNull
  public ImageView getMessageCenterImg() {
    return messageCenterIcon;
  }

  /** Inflates the row; with attachToParent it is also added to parent. */
  @NonNull
  public static ShiftRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate runs all lookups first, so nothing is added to parent unless every
    // required view was found.
    ShiftRequestItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ShiftRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it.
    View rootView = inflater.inflate(R.layout.list_item_shift_request, parent, false);
    int id;
    missingId: {
      // The label views are checked, so a layout missing any of them fails here, but they are
      // discarded afterwards and never stored.
      id = R.id.addressLabelTv;
      TextView addressLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabelTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Each step assigns id before the lookup, so the exception names the first missing id in
      // this order; if confirmBtn is absent, cancelBtn and the address views were already found.
      id = R.id.cancelBtn;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.disciplineLabelTv;
      TextView disciplineLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disciplineLabelTv == null) {
        break missingId;
      }

      id = R.id.disciplineTv;
      TextView discipline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discipline == null) {
        break missingId;
      }

      id = R.id.facilityNameTv;
      TextView facilityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }

      id = R.id.mealTimeLabelTv;
      TextView mealTimeLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mealTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.mealTimeTv;
      TextView mealTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.messageCenterImg;
      // messageCenterImg is stored as messageCenterIcon and also returned by getMessageCenterImg.
      ImageView messageCenterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageCenterIcon == null) {
        break missingId;
      }

      id = R.id.pricePerHourLabelTv;
      TextView pricePerHourLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePerHourLabelTv == null) {
        break missingId;
      }

      id = R.id.pricePerHourTv;
      TextView pricePerHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePerHour == null) {
        break missingId;
      }

      id = R.id.shiftTimingsLabelTv;
      TextView shiftTimingsLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftTimingsLabelTv == null) {
        break missingId;
      }

      id = R.id.shiftTimingsTv;
      TextView shiftTimings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftTimings == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top view; any other type throws
      // ClassCastException after all lookups succeed.
      return new ShiftRequestItemBinding((ConstraintLayout) rootView, address, cancelButton,
          confirmButton, discipline, facilityName, mealTime, messageCenterIcon, pricePerHour,
          shiftTimings);
    }
    // Reached only by a break; getResourceName turns the stored int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
