package app.checkdeposit.listing

import androidx.lifecycle.ViewModelProvider
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import security.SecurityViewModel

/** The security screen's view model (created by the activity), as the shared click listener reads it. */
internal val SecurityActivity.viewModel: Lazy<SecurityViewModel>
    get() = lazyOf(ViewModelProvider(this)[SecurityViewModel::class.java])
