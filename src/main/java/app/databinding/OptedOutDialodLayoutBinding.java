/*
 * Binds the opt-out dialog layout to typed view references. Both inflate methods build the view
 * tree from the layout resource and hand its root to bind. bind finds each required child by id
 * and builds the holder, or throws an exception that names the first id it could not find. The
 * holder keeps the root LinearLayout and ten public fields. Those fields cover eight distinct
 * views, because two of the fields are second names for the attachment ViewFlipper and the reason
 * edit text.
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
 * Holds the views of layout/opted_out_dialod_layout.xml that the code reads.
 */
public final class OptedOutDialodLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText reasonEt;

  @NonNull
  public final android.widget.ViewFlipper attachmentSwitcher;

  @NonNull
  public final android.widget.TextView uploadTv;

  @NonNull
  public final android.widget.TextView attachmentNameTv;

  @NonNull
  public final android.widget.TextView docsUploadTv;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.Button optOutBtn;

  /** The attachment switcher and the reason field, under the other names some listeners read them by. */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText searchInput;

  /**
   * Stores the references exactly as given. The existence checks live in bind, so code calling
   * this constructor directly must supply the views itself; nothing here verifies them beyond the
   * NonNull annotations.
   */
  public OptedOutDialodLayoutBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final com.google.android.material.textfield.TextInputLayout inputLayout, @NonNull final com.google.android.material.textfield.TextInputEditText reasonEt, @NonNull final android.widget.ViewFlipper attachmentSwitcher, @NonNull final android.widget.TextView uploadTv, @NonNull final android.widget.TextView attachmentNameTv, @NonNull final android.widget.TextView docsUploadTv, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.Button optOutBtn) {
    this.rootView = rootView;
    // viewFlipper and searchInput take the same arguments as attachmentSwitcher and reasonEt, so
    // each pair is one object. Changing the flipper's displayed child or the field's text through
    // either name shows through the other.
    this.viewFlipper = attachmentSwitcher;
    this.searchInput = reasonEt;
    this.inputLayout = inputLayout;
    this.reasonEt = reasonEt;
    this.attachmentSwitcher = attachmentSwitcher;
    this.uploadTv = uploadTv;
    this.attachmentNameTv = attachmentNameTv;
    this.docsUploadTv = docsUploadTv;
    this.cancelBtn = cancelBtn;
    this.optOutBtn = optOutBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptedOutDialodLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptedOutDialodLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflater
    // returns the new root rather than the parent. Attaching, when asked for, happens in the
    // explicit addView below.
    final View root = inflater.inflate(R.layout.opted_out_dialod_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static OptedOutDialodLayoutBinding bind(@NonNull final View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, with id still
    // holding the id that failed. The return inside is the only normal exit.
    missingId: {
      // Lookups run in this order, so the message names only the earliest missing view. For
      // example, if both reasonEt and optOutBtn were absent, it would name reasonEt.
      id = R.id.inputLayout;
      final com.google.android.material.textfield.TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.reasonEt;
      final com.google.android.material.textfield.TextInputEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }
      id = R.id.attachmentSwitcher;
      final android.widget.ViewFlipper attachmentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSwitcher == null) {
        break missingId;
      }
      id = R.id.uploadTv;
      final android.widget.TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }
      id = R.id.attachmentNameTv;
      final android.widget.TextView attachmentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentNameTv == null) {
        break missingId;
      }
      id = R.id.docsUploadTv;
      final android.widget.TextView docsUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (docsUploadTv == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.optOutBtn;
      final android.widget.Button optOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (optOutBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout. A layout whose top view has any other type fails here
      // with ClassCastException, even when every child was found.
      return new OptedOutDialodLayoutBinding((android.widget.LinearLayout) rootView, inputLayout, reasonEt, attachmentSwitcher, uploadTv, attachmentNameTv, docsUploadTv, cancelBtn, optOutBtn);
    }
    // getResourceName turns the int id held since the failed lookup into its package:type/name
    // form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
