package databinding

/** The request-details screen's binding (layout/fragment_request_details.xml). */
typealias FragmentRequestDetailsBinding = app.databinding.DashboardBinding
