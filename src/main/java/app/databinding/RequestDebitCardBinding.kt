package app.databinding

/** The request debit card form binding, under the name its view helpers use. */
typealias RequestDebitCardBinding = FragmentRequestDebitCardBinding
