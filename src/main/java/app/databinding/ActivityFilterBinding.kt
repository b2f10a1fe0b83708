package app.databinding

/** activity_filter.xml's binding is FilterFormBinding; some listeners name it by its layout. */
typealias ActivityFilterBinding = FilterFormBinding
