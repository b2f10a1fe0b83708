package com.pelnora.melvovan.ui.main.banking.forgot_pin

import app.databinding.ToolbarBinding3

/** Sets the toolbar's title from a string resource. */
internal fun ToolbarBinding3.setToolbarTitle(titleRes: Int) = toolbarTitle.setText(titleRes)
