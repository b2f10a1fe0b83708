/*
 * Bundles one dispute-details row, a root ConstraintLayout plus seven child views (six TextViews
 * and one RecyclerView), so code filling the row reads fields instead of searching the view tree
 * each time; nothing in this class inflates or looks up views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/list_item_dispute_details.xml that the code reads. The adapter looks the views up
 * itself and passes them in.
 */
public final class DisputeDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeDisputeTv;

  @NonNull
  public final TextView disputeCategoryTv;

  @NonNull
  public final TextView disputeDescriptionTv;

  @NonNull
  public final RecyclerView disputeDocumentRv;

  @NonNull
  public final TextView disputeStatusTv;

  @NonNull
  public final TextView disputeSynapseCommentTv;

  @NonNull
  public final TextView disputeTitleTv;

  public DisputeDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeDisputeTv, @NonNull TextView disputeCategoryTv, @NonNull TextView disputeDescriptionTv, @NonNull RecyclerView disputeDocumentRv, @NonNull TextView disputeStatusTv, @NonNull TextView disputeSynapseCommentTv, @NonNull TextView disputeTitleTv) {
    this.rootView = rootView;
    this.closeDisputeTv = closeDisputeTv;
    this.disputeCategoryTv = disputeCategoryTv;
    this.disputeDescriptionTv = disputeDescriptionTv;
    this.disputeDocumentRv = disputeDocumentRv;
    this.disputeStatusTv = disputeStatusTv;
    this.disputeSynapseCommentTv = disputeSynapseCommentTv;
    this.disputeTitleTv = disputeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact ConstraintLayout given to the constructor.
    return rootView;
  }
}
