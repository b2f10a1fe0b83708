/*
 * Builds and injects a MessageCenterComponent, then copies optional string extras from the
 * launching intent into private fields. It passes adminId to ChatViewModel as participantId before
 * showing the layout. The public properties expose those fields under other names, and several
 * pairs share one field, so writing one changes the other.
 */
package com.pelnora.melvovan.ui.main.account.message_center

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.chat.ChatViewModel
import app.databinding.ActivityMessageCenterBinding
import app.dashboard.MessageCenterComponent
import javax.inject.Inject

class MessageCenterActivity: BaseActivity() {
    /**
     * Assigned in onCreate, so reading it or messageCenterComponent earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: MessageCenterComponent
    private var conversationType: String? = null
    private var facilityId: String? = null
    private var adminId: String? = null
    private var agencyId: String? = null
    private var idExtra: String? = null
    private var sid: String? = null
    private var extraDetails: String? = null
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    val messageCenterComponent: MessageCenterComponent get() = component

    /** The kind of chat to open (conversation_type); cleared once the chat is opened. */
    var notificationType: String?
        get() = conversationType
        set(value) { conversationType = value }
    /**
     * Reads and writes conversationType, the same field as notificationType and
     * conversationIntent.
     */
    var messagesCount: String?
        get() = conversationType
        set(value) { conversationType = value }

    /** The sid of the conversation to open (a push names it); cleared once it is opened. */
    var notificationId: String?
        get() = sid
        set(value) { sid = value }
    /**
     * Shares sid with notificationId.
     */
    var pendingChat: String?
        get() = sid
        set(value) { sid = value }

    /**
     * Backed by idExtra, which is filled from the "id_extra" extra.
     */
    var isNotificationPermissionAsked: String?
        get() = idExtra
        set(value) { idExtra = value }
    var isChannelEncrypted: String?
        get() = extraDetails
        set(value) { extraDetails = value }

    /** The ids a new conversation is created with: agency, facility, and the chat's intent. */
    val conversationTitle: String? get() = agencyId
    /**
     * Backed by facilityId, which is filled from "type_facility_id".
     */
    val conversationExtra: String? get() = facilityId
    val conversationIntent: String? get() = conversationType

    private val viewModel: ChatViewModel by viewModels(
        factoryProducer = { factory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is created and injected before super.onCreate, so factory is set before
        // anything reads viewModel.
        component = dependencyGraph().messageCenterComponent().create()
        component.inject(this)
        super.onCreate(savedInstanceState)

        // Each field is set only when its key is present, so an intent carrying only "sid" leaves
        // the other six fields null.
        intent?.let {
            if (it.hasExtra("conversation_type")) conversationType =
                it.getStringExtra("conversation_type")
            if (it.hasExtra("type_facility_id")) facilityId =
                it.getStringExtra("type_facility_id")
            if (it.hasExtra("type_admin_id")) adminId = it.getStringExtra("type_admin_id")
            if (it.hasExtra("type_agency_id")) agencyId = it.getStringExtra("type_agency_id")
            if (it.hasExtra("id_extra")) idExtra = it.getStringExtra("id_extra")
            if (it.hasExtra("sid")) sid = it.getStringExtra("sid")
            if (it.hasExtra("extra_details")) extraDetails = it.getStringExtra("extra_details")
        }

        // creates the view model before the layout is set
        viewModel
        // Runs on every onCreate, so after recreation the retained view model gets adminId again.
        // It is null when "type_admin_id" was absent.
        viewModel.participantId = adminId
        val binding = ActivityMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
