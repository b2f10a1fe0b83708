package databinding

/** The chat screen's binding (layout/chat_details.xml). */
typealias ChatDetailsBinding = app.databinding.ChatDetailsBinding
