/*
 * Shows one row per MultipleProfile in a RecyclerView list, diffed by empId so an updated list
 * changes rows per profile. onCreateViewHolder looks up each child view by id and builds the row
 * binding, failing with the name of the first missing id. onBindViewHolder sets the notification
 * group's visibility, the title and nurse-type text from the user type, and then picks one of four
 * status styles. Each style calls the shared applyStatusStyle helper for the title colour, profile
 * icon and bell, then styles the status label itself. A row tap hands the bound profile to the
 * ProfileClickListener given to the constructor.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemMultipleProfileBinding
import extensions.setTintColor
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.MultipleProfile

class MultipleProfileAdapter(val clickListener: ProfileClickListener) :
    ListAdapter<MultipleProfile, MultipleProfileAdapter.ProfileViewHolder>(ProfileDiffCallback()) {

    /**
     * Holds the row binding so onBindViewHolder and applyStatusStyle can reach the child views
     * without looking them up again.
     */
    class ProfileViewHolder(val binding: ItemMultipleProfileBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_TYPE = 0

            /**
             * Sets the title colour, profile icon and notification badge. isActive picks the
             * strong set or the faded set. With a null count, or a count of zero or less, the
             * bell image and count text are left as they were.
             */
            fun applyStatusStyle(
                profile: MultipleProfile,
                binding: ItemMultipleProfileBinding,
                holder: ProfileViewHolder,
                isActive: Boolean
            ) {

                // let is called on the nullable count itself, not with ?., so the block runs even
                // for null and each branch does its own null check.
                profile.notificationCount.let { count ->

                    val colorResId: Int
                    val iconResId: Int
                    val onBoardingIcon: Int
                    val notifyIcon: Int

                    // Both branches set the same targets in the same order and differ only in
                    // resources: active uses the strong colour, icon and bell with a red count
                    // tint, inactive the faded ones with the hint tint.
                    if (isActive) {
                        colorResId = R.color.colorGreyBlueVariant
                        iconResId = R.drawable.ic_facility_profile
                        onBoardingIcon = R.drawable.ic_start_onboarding
                        notifyIcon = R.drawable.ic_notify_bell
                        binding.facilityTitleTv.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                colorResId
                            )
                        )
                        // A userType of exactly "EN" gets the onboarding icon instead of the
                        // facility icon in both branches; for example an active "EN" profile shows
                        // ic_start_onboarding and an inactive one ic_onboarding_faded.
                        binding.profileIv.setImageResource(if (profile.userType == "EN") onBoardingIcon else iconResId)
                        if(count != null && count>0){
                            binding.notificationIV.setImageResource(notifyIcon)
                            binding.notificationCountTv.setTintColor(R.color.red)
                            binding.notificationCountTv.text = count.toString()
                        }

                    } else {
                        colorResId = R.color.colorDarkGreyVariant
                        iconResId = R.drawable.ic_facility_profile_faded
                        onBoardingIcon = R.drawable.ic_onboarding_faded
                        notifyIcon = R.drawable.ic_bell_light
                        binding.facilityTitleTv.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                colorResId
                            )
                        )
                        binding.profileIv.setImageResource(if (profile.userType == "EN") onBoardingIcon else iconResId)

                        if(count != null && count>0){
                            binding.notificationIV.setImageResource(notifyIcon)
                            binding.notificationCountTv.setTintColor(R.color.colorHint)
                            binding.notificationCountTv.text = count.toString()

                        }
                    }
                }
            }
        }
    }

    /**
     * Items match on empId, so a profile whose other fields change is updated in place rather than
     * removed and reinserted; contents match only when the two objects are equal by equals.
     */
    class ProfileDiffCallback : DiffUtil.ItemCallback<MultipleProfile>() {
        override fun areItemsTheSame(oldItem: MultipleProfile, newItem: MultipleProfile) =
            oldItem.empId == newItem.empId

        override fun areContentsTheSame(oldItem: MultipleProfile, newItem: MultipleProfile) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_multiple_profile, parent, false)
        // Bind each required child view; the id of the first missing one is reported
        var missingId = R.id.facilityTitleTv
        val facilityTitleTv = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (facilityTitleTv != null) {
            missingId = R.id.notificationBgTv
            // notificationBgTv is only checked for presence; the binding does not keep it.
            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                missingId = R.id.notificationCountTv
                val notificationCountTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (notificationCountTv != null) {
                    missingId = R.id.notificationGroup
                    val notificationGroup = ViewBindings.findChildViewById<Group>(view, missingId)
                    if (notificationGroup != null) {
                        missingId = R.id.notificationIV
                        val notificationIV = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (notificationIV != null) {
                            missingId = R.id.nurseTypeTv
                            val nurseTypeTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (nurseTypeTv != null) {
                                missingId = R.id.profileIv
                                val profileIv = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (profileIv != null) {
                                    missingId = R.id.statusTypeTv
                                    val statusTypeTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (statusTypeTv != null) {
                                        // The root of list_item_multiple_profile must be a
                                        // ConstraintLayout, because it is cast to one here.
                                        val binding = ItemMultipleProfileBinding(
                                            view as ConstraintLayout,
                                            facilityTitleTv,
                                            notificationCountTv,
                                            notificationGroup,
                                            notificationIV,
                                            nurseTypeTv,
                                            profileIv,
                                            statusTypeTv
                                        )
                                        return ProfileViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that id, since each step
        // assigns the next id before looking it up. For example, if notificationGroup is absent,
        // the message names R.id.notificationGroup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {

        val item = getItem(position)

        val binding = holder.binding

        // Visibility is set from the count: shown when above zero, hidden at zero or below, and
        // hidden when the count is null.
        binding.notificationGroup.isVisible = (item.notificationCount ?: 0) > 0


        // The if expression both returns the title text and toggles nurseTypeTv as a side effect,
        // so every bind sets that visibility one way or the other, which matters for recycled
        // rows.
        with(binding) {

            //Change based on user type
            facilityTitleTv.text = if (item.userType == "EN") {
                nurseTypeTv.isVisible = false
                holder.itemView.context.getString(R.string.external_nurse)
            } else {
                nurseTypeTv.isVisible = true
                item.facilityName
            }

            //change text and tint color
            if ((item.status == "ACTIVE" && item.isOnboardingCompleted) || (item.status == "REINITIATED" && item.isOnboardingCompleted)) {
                // Branches are tested in order with exact string matches. A status that matches
                // none of them, for example a lower-case spelling, leaves the status text, its
                // colours, the title colour and the profile icon as this recycled holder last had
                // them.
                ProfileViewHolder.applyStatusStyle(item, binding, holder, true)
                statusTypeTv.text = holder.itemView.context.getString(R.string.active)
                statusTypeTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.colorGreen
                    )
                )
                statusTypeTv.setTintColor(R.color.colorSeaGreen)
            } else if (item.status == "INVITED") {
                // INVITED is matched whatever isOnboardingCompleted is, and it also uses the
                // strong style.
                ProfileViewHolder.applyStatusStyle(item, binding, holder, true)
                statusTypeTv.text = holder.itemView.context.getString(R.string.invited)
                statusTypeTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
                statusTypeTv.setTintColor(R.color.colorOverlap)
            } else if (item.status == "BLOCKED" || item.status == "TERMINATED") {
                // Only BLOCKED and TERMINATED get the faded style; they share the in_active label.
                ProfileViewHolder.applyStatusStyle(item, binding, holder, false)
                statusTypeTv.text = holder.itemView.context.getString(R.string.in_active)
                statusTypeTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.colorLightBlack
                    )
                )
                statusTypeTv.setTintColor(R.color.colorOutlineBox)
            } else if ((item.status == "ACTIVE" && !item.isOnboardingCompleted) || (item.status == "REINITIATED" && !item.isOnboardingCompleted)) {
                // Reached for ACTIVE or REINITIATED with onboarding not complete; for example
                // REINITIATED with isOnboardingCompleted false fails the first three tests and
                // lands here.
                Log.d("CHECK PROFILE ICON", "bind: called in 4 ")
                ProfileViewHolder.applyStatusStyle(item, binding, holder, true)
                statusTypeTv.text = holder.itemView.context.getString(R.string.onboarding_pending)
                statusTypeTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.colorBrown
                    )
                )
                statusTypeTv.setTintColor(R.color.colorLightYellow)
            }
        }

        // The listener captures item from this bind; rebinding the holder replaces it, so a tap
        // reports the profile currently shown in the row.
        binding.root.setOnClickListener {
            clickListener.onProfileClick(item)
        }
    }

    /**
     * Receives the profile of a tapped row; the adapter calls it from each row's click listener.
     */
    interface ProfileClickListener {
        fun onProfileClick(profile: MultipleProfile)
    }
}
