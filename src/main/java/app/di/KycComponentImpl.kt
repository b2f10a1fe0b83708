package app.di

/** The KYC feature component under the name the account-opening screens use. */
typealias KycComponentImpl = KycComponent
