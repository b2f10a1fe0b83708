package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBottomSheetFragment

/**
 * Expands the sheet once laid out. A cancelable sheet skips the collapsed state and can be
 * dragged away; dismissOnOutsideClick also lets a tap outside close it.
 */
fun BaseBottomSheetFragment<*>.setupBottomSheet(view: View, cancelable: Boolean, dismissOnOutsideClick: Boolean) {
    isCancelable = cancelable
    dialog?.setCanceledOnTouchOutside(dismissOnOutsideClick)
    setupBottomSheet(view, cancelable, cancelable)
}

/**
 * Expands the sheet once laid out; a sheet without a drag handle skips the collapsed state, and a
 * non-draggable one cannot be swiped away. cancelable also keeps Back and outside taps from closing it
 * when false.
 */
fun BaseBottomSheetFragment<*>.setupBottomSheet(
    view: View, dragHandleVisible: Boolean, bottomSheetNonDraggable: Boolean, cancelable: Boolean = true,
) {
    isCancelable = cancelable
    setupBottomSheet(view, !dragHandleVisible, !bottomSheetNonDraggable)
}

/** The sheet's binding as its concrete type, or null before the view exists or after onDestroy. */
inline fun <reified T : ViewBinding> BaseBottomSheetFragment<*>.binding(): T? = binding as T?
