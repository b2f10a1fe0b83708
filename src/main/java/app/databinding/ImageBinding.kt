package app.databinding

// The instant-pay result screen's binding under the name its animation listeners use (the result
// animation, and the button they enable once it has played).
typealias ImageBinding = TransactionResultBinding
