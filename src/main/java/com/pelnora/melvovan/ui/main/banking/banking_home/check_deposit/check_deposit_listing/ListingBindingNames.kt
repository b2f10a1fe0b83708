package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing

import app.databinding.ReimbursementHeaderBinding

/** The month header's text view, under the name the deposits adapter uses. */
internal val ReimbursementHeaderBinding.headerText get() = headerTv
