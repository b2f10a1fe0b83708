/*
 * Wraps an inflated job-request row so callers reach its facility, title, price and address texts
 * and its decline and accept buttons through typed fields instead of repeated id lookups. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or pass an already inflated row straight to bind. bind resolves every view once. After that the
 * binding holds no other state, and getRoot hands back the row for an adapter or parent to
 * display.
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
 * Holds the views of layout/item_job_request.xml that the code reads.
 */
public final class ItemJobRequestBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView facilityTv;

  @NonNull
  public final android.widget.TextView jobTitleTv;

  @NonNull
  public final android.widget.TextView priceTv;

  @NonNull
  public final android.widget.TextView addressTv;

  @NonNull
  public final android.widget.Button declineBtn;

  @NonNull
  public final android.widget.Button acceptBtn;

  public ItemJobRequestBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView facilityTv, @NonNull final android.widget.TextView jobTitleTv, @NonNull final android.widget.TextView priceTv, @NonNull final android.widget.TextView addressTv, @NonNull final android.widget.Button declineBtn, @NonNull final android.widget.Button acceptBtn) {
    this.rootView = rootView;
    this.facilityTv = facilityTv;
    this.jobTitleTv = jobTitleTv;
    this.priceTv = priceTv;
    this.addressTv = addressTv;
    this.declineBtn = declineBtn;
    this.acceptBtn = acceptBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobRequestBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied, so use the
    // three-argument form when the row goes into a list or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobRequestBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the row stays
    // detached; attaching is a separate addView below, which needs a non-null parent whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.item_job_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemJobRequestBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the view it was
    // searching for, so the code after the block can report exactly that one.
    missingId: {
      id = R.id.facilityTv;
      final android.widget.TextView facilityTv = ViewBindings.findChildViewById(rootView, id);
      if (facilityTv == null) {
        break missingId;
      }
      id = R.id.jobTitleTv;
      final android.widget.TextView jobTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTv == null) {
        break missingId;
      }
      id = R.id.priceTv;
      final android.widget.TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }
      id = R.id.addressTv;
      final android.widget.TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }
      id = R.id.declineBtn;
      final android.widget.Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }
      id = R.id.acceptBtn;
      final android.widget.Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemJobRequestBinding((android.widget.LinearLayout) rootView, facilityTv, jobTitleTv, priceTv, addressTv, declineBtn, acceptBtn);
    }
    // getResourceName turns the numeric id into its package:type/name string, for example one
    // ending in id/priceTv when the price view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
