/*
 * Binds each JobRequest to an item row and routes its three taps through small listener classes
 * that hold this adapter and the item. The taps end in the host's Callbacks, which
 * JobRequestActivity implements.
 */
package com.pelnora.melvovan.ui.main.account.job_request

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemJobRequestBinding
import com.pelnora.melvovan.data.model.JobRequest
import ui.callbacks.ActionClickListener
import ui.callbacks.ItemClickListener
import ui.callbacks.ItemSecondaryClickListener

/**
 * Lists the job requests sent to the nurse. A tap on the row, on accept (the action button) or on
 * decline (the secondary one) goes to [callbacks].
 */
class JobRequestAdapter(val callbacks: Callbacks) :
    RecyclerView.Adapter<JobRequestAdapter.JobRequestViewHolder>() {

    interface Callbacks {
        fun onItemClick(jobRequest: JobRequest)
        fun onActionClick(jobRequest: JobRequest)
        fun onSecondaryClick(jobRequest: JobRequest)
    }

    /**
     * Plain property: assigning a new list does not redraw rows, so whoever sets it also has to
     * notify the adapter.
     */
    var jobRequests: List<JobRequest> = emptyList()

    class JobRequestViewHolder(val binding: ItemJobRequestBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        JobRequestViewHolder(ItemJobRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: JobRequestViewHolder, position: Int) {
        // position comes from RecyclerView and stays within getItemCount, which is the size of
        // this same list.
        val jobRequest = jobRequests[position]
        with(holder.binding) {
            facilityTv.text = jobRequest.facility
            jobTitleTv.text = jobRequest.jobTitle
            priceTv.text = jobRequest.getPriceString()
            addressTv.text = jobRequest.facilityAddress.addressString
            // Listeners are replaced on every bind, so a recycled row always acts on the item it
            // shows now.
            root.setOnClickListener(ItemClickListener(this@JobRequestAdapter, jobRequest, holder))
            acceptBtn.setOnClickListener(ActionClickListener(0, this@JobRequestAdapter, jobRequest))
            declineBtn.setOnClickListener(ItemSecondaryClickListener(this@JobRequestAdapter, jobRequest, holder))
        }
    }

    override fun getItemCount() = jobRequests.size
}
