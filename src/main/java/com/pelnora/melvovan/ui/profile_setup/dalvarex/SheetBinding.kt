package com.pelnora.melvovan.ui.profile_setup.dalvarex

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBottomSheetFragment

/** Runs [block] on the sheet's binding when it is a [T]; does nothing once the view is gone. */
inline fun <reified T : ViewBinding> BaseBottomSheetFragment<*>.binding(block: T.() -> Unit) {
    (binding as? T)?.block()
}
