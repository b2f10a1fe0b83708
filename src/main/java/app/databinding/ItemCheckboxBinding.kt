package app.databinding

/** The attestation form's check rows: the shared check box row (layout_check_box_item). */
typealias ItemCheckboxBinding = CheckBoxItemBinding
