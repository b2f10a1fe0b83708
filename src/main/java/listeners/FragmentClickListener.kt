package listeners

/** The banking screens' shared click handler (kind 2+: KYC step 4's submit) under the name Kyc4Fragment uses. */
typealias FragmentClickListener = app.banking.home.BankingPaymentsClickHandler
