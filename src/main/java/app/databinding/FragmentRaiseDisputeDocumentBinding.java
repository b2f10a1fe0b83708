/*
 * Wraps the views of an inflated dispute-document layout in final fields. inflate builds the tree
 * and passes its root to bind. bind looks up eight children in a fixed order, first wrapping the
 * toolbar subtree in its own ToolbarBinding, and constructs the binding only when every lookup
 * succeeds. If a view is absent, bind throws a NullPointerException naming the first missing id,
 * and getRoot returns the LinearLayout that bind received.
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
 * Holds the views of layout/fragment_raise_dispute_document.xml that the code reads.
 */
public final class FragmentRaiseDisputeDocumentBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the root it is given and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Child binding built from the view with id toolbar, giving access to the toolbar's own
   * children.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView disputeReasonTv;

  @NonNull
  public final android.widget.TextView disputeDescTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reasonsMetaDataRv;

  /**
   * Declared as a TextView; if the view with id upload_layout is of another type, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView uploadLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView raiseDocumentRv;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.Button submitBtn;

  public FragmentRaiseDisputeDocumentBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding toolbar, @NonNull final android.widget.TextView disputeReasonTv, @NonNull final android.widget.TextView disputeDescTv, @NonNull final androidx.recyclerview.widget.RecyclerView reasonsMetaDataRv, @NonNull final android.widget.TextView uploadLayout, @NonNull final androidx.recyclerview.widget.RecyclerView raiseDocumentRv, @NonNull final android.widget.Button cancelBtn, @NonNull final android.widget.Button submitBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.disputeReasonTv = disputeReasonTv;
    this.disputeDescTv = disputeDescTv;
    this.reasonsMetaDataRv = reasonsMetaDataRv;
    this.uploadLayout = uploadLayout;
    this.raiseDocumentRv = raiseDocumentRv;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaiseDisputeDocumentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaiseDisputeDocumentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the new root instead of the
    // parent, which bind needs, and a non-null parent still supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_raise_dispute_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentRaiseDisputeDocumentBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up, so after any break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so ToolbarBinding.bind always receives a
      // non-null view.
      final app.databinding.ToolbarBinding toolbar = app.databinding.ToolbarBinding.bind(toolbarView);
      id = R.id.dispute_reason_tv;
      final android.widget.TextView disputeReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (disputeReasonTv == null) {
        break missingId;
      }
      id = R.id.dispute_desc_tv;
      final android.widget.TextView disputeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (disputeDescTv == null) {
        break missingId;
      }
      id = R.id.reasons_meta_data_rv;
      final androidx.recyclerview.widget.RecyclerView reasonsMetaDataRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonsMetaDataRv == null) {
        break missingId;
      }
      id = R.id.upload_layout;
      final android.widget.TextView uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }
      id = R.id.raise_document_rv;
      final androidx.recyclerview.widget.RecyclerView raiseDocumentRv = ViewBindings.findChildViewById(rootView, id);
      if (raiseDocumentRv == null) {
        break missingId;
      }
      id = R.id.cancel_btn;
      final android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.submit_btn;
      final android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      return new FragmentRaiseDisputeDocumentBinding((android.widget.LinearLayout) rootView, toolbar, disputeReasonTv, disputeDescTv, reasonsMetaDataRv, uploadLayout, raiseDocumentRv, cancelBtn, submitBtn);
    }
    // Resource ids here use snake_case, so a missing submit button yields a message ending in
    // :id/submit_btn, not the field name submitBtn.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
