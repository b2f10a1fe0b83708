/*
 * Hosts the message center's tabbed home: a toolbar with a title and back button above a
 * ViewPager2 whose pages come from ConversationsPagerAdapter, with TabLayoutMediator labelling the
 * tabs from parallel title and icon lists. openChatDetails, reached directly or through
 * openConversation and applyFilter, clears pendingChat on the host MessageCenterActivity, reads
 * and clears that activity's one-shot chat extras, and navigates to the chat details destination.
 * The host activity must be a MessageCenterActivity, or the casts in openChatDetails throw
 * ClassCastException.
 */
package com.pelnora.melvovan.ui.main.account.message_center.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseFragment
import chat.ChatDetailsViewModel
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import app.databinding.FragmentMessageCenterHomeBinding
import app.databinding.ToolbarBinding
import app.chat.tabs.ConversationsPagerAdapter
import app.chat.tabs.OpenChatDetails
import app.chat.tabs.TabConfigurator
import app.network.error.navigateIfPresent

class MessageCenterHomeFragment : BaseFragment<FragmentMessageCenterHomeBinding>() {

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<ChatDetailsViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageCenterHomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_message_center_home, container, false)
        // Tracks the view looked up last, so a missing one can be named in the error
        var id = R.id.include
        val include = ViewBindings.findChildViewById<View>(view, id)
        if (include != null) {
            // The included toolbar is bound through its own binding class before the remaining
            // lookups.
            val toolbar = ToolbarBinding.bind(include)
            id = R.id.messageCenterViewPager
            val messageCenterViewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (messageCenterViewPager != null) {
                id = R.id.tabLayout
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                if (tabLayout != null) {
                    id = R.id.topLayout
                    // topLayout is only checked for presence; it is not passed into the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        return FragmentMessageCenterHomeBinding(view as ConstraintLayout, toolbar, messageCenterViewPager, tabLayout)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            this.toolbarTitleText.setText(R.string.message_center)
            this.backButton.setOnClickListener { findNavController().navigateUp() }
        }

        // Built on childFragmentManager and this fragment's lifecycle, so the page fragments
        // belong to this fragment.
        val adapter = ConversationsPagerAdapter(childFragmentManager, lifecycle)
        // titles and icons are paired by index and need one entry per page: index 0 is
        // conversations and index 1 is call history.
        val titles = listOf(
            R.string.conversations,
            R.string.call_history
        )
        val icons = listOf(
            R.drawable.ic_conversations_tab,
            R.drawable.ic_video_call_tab
        )

        binding?.let {
            it.messageCenterViewPager.adapter = adapter
            // attach needs the ViewPager2 adapter to be set already, so the adapter assignment
            // must stay above it.
            TabLayoutMediator(it.tabLayout, it.messageCenterViewPager, TabConfigurator(this, titles, icons)).attach()
        }
    }

    /**
     * Extras that are still null on the activity are passed to OpenChatDetails as null.
     */
    fun openChatDetails(sid: String){

        (requireActivity() as MessageCenterActivity).pendingChat = null

        // Take the pending chat extras from the activity and clear them
        val messagesCount = (requireActivity() as MessageCenterActivity).messagesCount
        // Reading each value before clearing it means it reaches only this one navigation; a later
        // call gets null.
        val isNotificationPermissionAsked = (requireActivity() as MessageCenterActivity).isNotificationPermissionAsked
        val isChannelEncrypted = (requireActivity() as MessageCenterActivity).isChannelEncrypted
        (requireActivity() as MessageCenterActivity).messagesCount = null
        (requireActivity() as MessageCenterActivity).isNotificationPermissionAsked = null
        (requireActivity() as MessageCenterActivity).isChannelEncrypted = null

        findNavController().navigateIfPresent(OpenChatDetails(sid, messagesCount, isNotificationPermissionAsked, isChannelEncrypted))
    }

    /** Opens the conversation a push named. */
    fun openConversation(sid: String) = openChatDetails(sid)

    /** Opens the conversation just created for the requested chat. */
    fun applyFilter(sid: String) = openChatDetails(sid)
}
