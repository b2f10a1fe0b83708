package app.leavehistory

import app.databinding.DescriptionItemBinding
import app.network.error.ApiError
import android.widget.LinearLayout

/** The row's root, shown or hidden as a whole. */
val DescriptionItemBinding.container: LinearLayout get() = content

/** Whether the error is shown in a dialog (ApiError.showDialog). */
val ApiError.localized: Boolean get() = showDialog
