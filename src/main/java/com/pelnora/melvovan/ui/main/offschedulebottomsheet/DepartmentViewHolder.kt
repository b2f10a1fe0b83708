package com.pelnora.melvovan.ui.main.offschedulebottomsheet

/** The department list, whose rows report a choice through its listener (null for "all"). */
typealias DepartmentViewHolder = DepartmentListAdapter
