package events

/** Save on the pre-screening form: collects the fields and submits them (the form branch of the shared listener). */
typealias ActiveSecondaryClickListener = app.otp.FragmentClickListener
