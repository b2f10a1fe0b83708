package app.databinding

/** The paid-time-off screen's binding, under the name PaidTimeOffActivity imports it by. */
typealias AddressViewModel = PaidTimeOffBinding
