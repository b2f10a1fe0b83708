/*
 * Shows a list of disputes in a RecyclerView, each row giving its title, category, description,
 * comment and status plus a nested list of its documents. Rows are built by inflating the item
 * layout and binding its views by hand, failing fast when a required view is absent. Binding picks
 * the status text, its tint and the visibility of the close control from the status string. The
 * diff callback lets a newly submitted list update only the rows whose id or content changed.
 */
package disputes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DisputeDetailsItemBinding
import app.network.error.setTintColor
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dispute

class DisputeDetailsAdapter :
    ListAdapter<Dispute, DisputeDetailsAdapter.DisputeViewHolder>(DisputeDiffCallback()) {

    /**
     * Holds the hand-built binding so onBindViewHolder reaches the row views without further
     * lookups.
     */
    class DisputeViewHolder(val binding: DisputeDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisputeViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row itself, while parent still
         * supplies the layout params.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_dispute_details, parent, false)
        // Look up each required view; the first one that is missing is reported by name
        var missingId = R.id.closeDisputeTv
        val closeDisputeTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.closeDisputeTv) as TextView?
        if (closeDisputeTv != null) {
            missingId = R.id.disputeCategoryTv
            val disputeCategoryTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeCategoryTv) as TextView?
            if (disputeCategoryTv != null) {
                missingId = R.id.disputeDescriptionTv
                val disputeDescriptionTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeDescriptionTv) as TextView?
                if (disputeDescriptionTv != null) {
                    missingId = R.id.disputeDocumentRv
                    val disputeDocumentRv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeDocumentRv) as RecyclerView?
                    if (disputeDocumentRv != null) {
                        missingId = R.id.disputeIdLv
                        // disputeIdLv, disputeStatusLv and disputeSynapseCommentHeading are only
                        // checked for presence; they are not passed to DisputeDetailsItemBinding.
                        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeIdLv) as LinearLayout?) != null) {
                            missingId = R.id.disputeStatusLv
                            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeStatusLv) as LinearLayout?) != null) {
                                missingId = R.id.disputeStatusTv
                                val disputeStatusTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeStatusTv) as TextView?
                                if (disputeStatusTv != null) {
                                    missingId = R.id.disputeSynapseCommentHeading
                                    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeSynapseCommentHeading) as TextView?) != null) {
                                        missingId = R.id.disputeSynapseCommentTv
                                        val disputeSynapseCommentTv =
                                            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeSynapseCommentTv) as TextView?
                                        if (disputeSynapseCommentTv != null) {
                                            missingId = R.id.disputeTitleTv
                                            val disputeTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeTitleTv) as TextView?
                                            if (disputeTitleTv != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with a different root type throws
                                                // ClassCastException here.
                                                val binding = DisputeDetailsItemBinding(
                                                    view as ConstraintLayout,
                                                    closeDisputeTv,
                                                    disputeCategoryTv,
                                                    disputeDescriptionTv,
                                                    disputeDocumentRv,
                                                    disputeStatusTv,
                                                    disputeSynapseCommentTv,
                                                    disputeTitleTv
                                                )
                                                return DisputeViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Reached only when a lookup returned null, and missingId then names that view; for
         * example, a layout without disputeStatusTv yields "Missing required view with ID:
         * <package>:id/disputeStatusTv".
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: DisputeViewHolder, position: Int) {
        val dispute = getItem(position)
        // Status matching is exact and case-sensitive: "closed" and "Open" are the only values
        // handled.
        val isDisputeClosed = dispute.status == "closed"

        with(holder.binding) {
            if (isDisputeClosed) {
                this.disputeStatusTv.text = "closed"
                setTintColor(R.color.colorError, disputeStatusTv)
                this.closeDisputeTv.visibility = View.GONE
            } else {
                // Any status other than "closed" shows the close control, but only "Open" sets the
                // status text and tint; for other values such as "open" or "pending", those are
                // left as the holder last had them.
                this.closeDisputeTv.visibility = View.VISIBLE
                if (dispute.status == "Open") {
                    disputeStatusTv.text = "open"
                    setTintColor(R.color.colorBlueVariantLight, disputeStatusTv)
                }
            }
            // These fields are assigned on every bind, so a recycled holder never keeps another
            // dispute's text.
            disputeTitleTv.text = dispute.title
            disputeCategoryTv.text = dispute.category
            disputeDescriptionTv.text = dispute.disputeDescription
            disputeSynapseCommentTv.text = dispute.synapseComment

            // A new nested adapter is created on each bind and given this dispute's documents, so
            // the inner list always matches the bound dispute.
            val disputeDocumentAdapter = DisputeDocumentAdapter()
            disputeDocumentAdapter.submitList(dispute.disputeDocuments)
            disputeDocumentRv.adapter = disputeDocumentAdapter
        }
    }

    /**
     * Rows are identified by disputeId, and content changes are detected with ==, so a changed
     * field makes DiffUtil rebind that row in place.
     */
    class DisputeDiffCallback : DiffUtil.ItemCallback<Dispute>() {
        override fun areItemsTheSame(oldItem: Dispute, newItem: Dispute): Boolean {
            return oldItem.disputeId == newItem.disputeId
        }

        override fun areContentsTheSame(oldItem: Dispute, newItem: Dispute): Boolean {
            return oldItem == newItem
        }
    }
}
