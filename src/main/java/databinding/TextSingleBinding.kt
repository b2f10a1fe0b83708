package databinding

/** The chat date-header row's binding (layout/text_single.xml). */
typealias TextSingleBinding = app.databinding.TextSingleBinding
