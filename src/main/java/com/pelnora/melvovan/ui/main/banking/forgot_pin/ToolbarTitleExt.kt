package com.pelnora.melvovan.ui.main.banking.forgot_pin

import app.databinding.LayoutToolbarCommonBinding

/** Sets the toolbar's title from a string resource. */
internal fun LayoutToolbarCommonBinding.setToolbarTitle(titleRes: Int) = toolbarTitle.setText(titleRes)
