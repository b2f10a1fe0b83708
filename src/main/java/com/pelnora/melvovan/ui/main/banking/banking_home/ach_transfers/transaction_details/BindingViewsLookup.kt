package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details

import android.view.View
import androidx.viewbinding.ViewBindings
import bindings.BindingViews

/** Typed lookup of a view below root by id, as the details screen builds its binding. */
fun <T : View> BindingViews.findChild(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
