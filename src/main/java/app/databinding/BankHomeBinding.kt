package app.databinding

/** The bank home binding, under the name its view helpers use. */
typealias BankHomeBinding = FragmentBankHomeBinding
