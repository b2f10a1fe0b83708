package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check

import app.databinding.TextInputBinding

/** The text field of the shared text-input row, under the name the deposit sheet uses. */
internal val TextInputBinding.inputEt get() = input
