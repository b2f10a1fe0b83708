/*
 * Shows the message-center list of conversations from the activity-scoped ChatViewModel, with a
 * popup for switching between active and inactive conversations, pull-to-refresh and a full-screen
 * error view. onViewCreated builds the popup, creates the adapter, wires the refresh listeners and
 * then subscribes helper observers to the view model's LiveData, handing each of them the
 * fragment. The adapter has to exist before the popup handlers and the cached-list branch at the
 * end touch it. The progress dialog lives from onStart to onStop.
 */
package com.pelnora.melvovan.ui.main.account.message_center.home.conversations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.chat.ChatViewModel
import chat.ConversationConstants
import chat.ConversationsFilter
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.dpToPx
import app.conversations.ConversationActivityComparator
import app.conversations.ConversationsErrorHandler
import app.conversations.ConversationsListHandler
import app.conversations.ConversationsLoadingHandler
import app.conversations.ConversationsRefreshListener
import app.conversations.MultiClickListener
import app.conversations.ParentFilterLambda
import app.conversations.ProgressVisibilityHandler
import app.databinding.ConversationsBinding
import app.dialogs.ProgressDialog

class ConversationsFragment : BaseFragment<ConversationsBinding>() {

    /**
     * Assigned in the second binding block of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ConversationsAdapter

    /**
     * Scoped to the activity, so the view model and its loaded conversationsList outlive this
     * fragment's view and are reused when the view is recreated.
     */
    val viewModel: ChatViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ConversationsBinding =
        ConversationsBinding.inflate(inflater, parent, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails early when the activity's component has not been set up
        (requireActivity() as MessageCenterActivity).messageCenterComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding?.root?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.colorWhite))

        binding?.apply {

            // Inflated with a null parent, so the layout root's own size attributes are ignored:
            // the PopupWindow fixes the width at 200dp and wraps the height.
            popupView =
                layoutInflater.inflate(R.layout.layout_popup_active_inactive_conversations, null)
            popWindow = PopupWindow(
                popupView,
                dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_4)
            )
            // Together with the background drawable set above, this lets a touch outside the popup
            // dismiss it.
            popWindow.isOutsideTouchable = true




            // Switching to active: the filter takes the view model's current active conversation
            // sid, the fetch flag is raised and comparisonString is emptied before the fetch. The
            // adapter is emptied first so rows from the previous filter are not shown while the
            // new list loads.
            popupView.findViewById<TextView>(R.id.tv1)?.setOnClickListener {
                viewModel?.apply {
                    selectedConversationFilter =
                        ConversationsFilter.Active(viewModel.activeConversationSid)
                    shouldFetchConversations = true
                    comparisonString = ""
                }
                adapter.conversations = emptyList()
                conversationTypeTv.text = ConversationConstants.ACTIVE.value
                viewModel?.getActiveConversations(true)
                popWindow.dismiss()
            }
            // Mirrors the active branch, except that the Inactive filter carries no sid.
            popupView.findViewById<TextView>(R.id.tv2)?.setOnClickListener {
                viewModel?.apply {
                    selectedConversationFilter = ConversationsFilter.Inactive
                    shouldFetchConversations = true
                    comparisonString = ""
                }
                adapter.conversations = emptyList()
                conversationTypeTv.text = ConversationConstants.INACTIVE.value
                viewModel?.getInactiveConversations(true)
                popWindow.dismiss()

            }
        }
        binding?.apply {
            // The profiles adapter is built first because the conversations adapter takes it as a
            // constructor argument.
            val adapterProfile = ProfilesAdapter(this@ConversationsFragment)
            this@ConversationsFragment.adapter = ConversationsAdapter(adapterProfile)
            conversationsRv.adapter = this@ConversationsFragment.adapter
        }

        binding?.apply {
            refresh.setOnRefreshListener(
                ConversationsRefreshListener(this, this@ConversationsFragment)
            )
            refreshTv.setOnClickListener(
                MultiClickListener(this@ConversationsFragment, 0)
            )
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not registered twice after the view is recreated.
        if (binding != null) {
            with(viewModel) {
                loading.observe(
                    viewLifecycleOwner,
                    ProgressVisibilityHandler(this@ConversationsFragment)
                )
                conversationSidEvent.observe(viewLifecycleOwner, ParentFilterLambda(this@ConversationsFragment))
                errorEvent.observe(viewLifecycleOwner, ConversationsErrorHandler(this@ConversationsFragment))
                viewState.observe(viewLifecycleOwner, ConversationsLoadingHandler(this@ConversationsFragment))
                conversationsList.observe(
                    viewLifecycleOwner,
                    ConversationsListHandler(binding, this@ConversationsFragment)
                )
            }
        }

        // Show the cached list when there is one, otherwise set up the view model
        val conversations = viewModel.conversationsList.value
        // A null value means nothing has been loaded yet, so the view model's listeners are
        // attached. Otherwise the cached list is shown at once, sorted by
        // ConversationActivityComparator. LiveData also delivers that value to the list observer
        // above once the view starts.
        if (conversations == null) {
            viewModel.attachListeners()
        } else {
            adapter.conversations = conversations.sortedWith(ConversationActivityComparator())
            // The whole list is replaced, so the full data set is invalidated.
            adapter.notifyDataSetChanged()
        }

    }

    /** The error handler's form: [errorCode] heads the error screen above [errorText]. */
    fun showError(previousError: ApiError, errorText: CharSequence?, errorCode: String?) =
        showError(previousError, title = errorText?.toString(), message = errorCode)

    /**
     * Shows the error view and hides both the list and the empty-state group. ErrorScreen receives
     * message before title, so the overload above, called with errorText "x" and errorCode "E1",
     * passes title "x" and message "E1".
     */
    fun showError(errorType: ApiError, title: String?, message: String?) {
        val binding = binding
        binding?.apply {
            errorComposeView.isVisible = true
            conversationsRv.isVisible = false
            noConversationGrp.isVisible = false
            errorComposeView.setContent {
                ErrorScreen(message, title) { errorType }
            }
        }
    }

    /**
     * popWindow and popupView are set in the first binding block of onViewCreated, before any
     * click handler can run.
     */
    lateinit var popWindow: PopupWindow
    lateinit var popupView: View
    lateinit var progressDialog: ProgressDialog

    override fun onStart() {
        super.onStart()
        // A new dialog is created on every start. The one from the previous start was already
        // dismissed in onStop.
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
