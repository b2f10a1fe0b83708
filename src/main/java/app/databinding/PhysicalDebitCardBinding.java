/*
 * Wraps the inflated fragment_physical_debit_card layout and exposes its seven named child views
 * as final fields, so callers skip repeated id lookups. Either inflate inflates the layout
 * detached, adds it to the parent if asked, and hands the root to bind. bind resolves every id in
 * a fixed order and builds the binding only when all of them are found. The fields never change
 * after construction, so one instance stays valid as long as its view tree does.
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
 * Holds the views of layout/fragment_physical_debit_card.xml that the code reads.
 */
public final class PhysicalDebitCardBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind casts the inflated root to FrameLayout, so if the layout's top
   * element is any other type, bind throws ClassCastException.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.LinearLayout detailsLayout;

  @NonNull
  public final android.widget.ImageView editImg;

  @NonNull
  public final android.widget.TextView editTv;

  @NonNull
  public final android.widget.TextView mailingAddress;

  @NonNull
  public final android.widget.ViewFlipper stateFlipper;

  @NonNull
  public final android.widget.Button shipMyCardBtn;

  public PhysicalDebitCardBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.LinearLayout detailsLayout, @NonNull final android.widget.ImageView editImg, @NonNull final android.widget.TextView editTv, @NonNull final android.widget.TextView mailingAddress, @NonNull final android.widget.ViewFlipper stateFlipper, @NonNull final android.widget.Button shipMyCardBtn) {
    this.rootView = rootView;
    this.errorComposeView = errorComposeView;
    this.detailsLayout = detailsLayout;
    this.editImg = editImg;
    this.editTv = editTv;
    this.mailingAddress = mailingAddress;
    this.stateFlipper = stateFlipper;
    this.shipMyCardBtn = shipMyCardBtn;
  }

  /** Alias of shipMyCardBtn, under the name other code uses. */
  @NonNull
  public android.widget.Button getSubmitButton() {
    // Returns the very same Button instance, so listeners set through either name act on one view.
    return shipMyCardBtn;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalDebitCardBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes cannot produce layout params until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalDebitCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached even when attaching, because with attachToRoot true LayoutInflater returns
    // the parent, and bind needs the layout's own root. The parent is still passed so layout
    // params are built from it.
    final View root = inflater.inflate(R.layout.fragment_physical_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static PhysicalDebitCardBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves it on that id so the
    // message below can name it.
    int id;
    // Lookups run in field order and stop at the first null. If edit_img and mailing_address are
    // both absent, only edit_img is reported.
    missingId: {
      id = R.id.error_compose_view;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.details_layout;
      final android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.edit_img;
      final android.widget.ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }
      id = R.id.edit_tv;
      final android.widget.TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }
      id = R.id.mailing_address;
      final android.widget.TextView mailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddress == null) {
        break missingId;
      }
      id = R.id.state_flipper;
      final android.widget.ViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }
      id = R.id.ship_my_card_btn;
      final android.widget.Button shipMyCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (shipMyCardBtn == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned a view.
      return new PhysicalDebitCardBinding((android.widget.FrameLayout) rootView, errorComposeView, detailsLayout, editImg, editTv, mailingAddress, stateFlipper, shipMyCardBtn);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
