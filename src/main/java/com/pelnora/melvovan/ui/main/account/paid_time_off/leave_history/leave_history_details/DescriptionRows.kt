package com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details

import android.widget.LinearLayout
import app.databinding.DescriptionItemBinding

/** The row's root, shown or hidden as a whole. */
internal val DescriptionItemBinding.container: LinearLayout get() = content
