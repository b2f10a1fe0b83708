package app.dalvarex.forms

/** The care-provider form's navigation arguments under the name the fragment uses. */
typealias CareProviderFormArgs = CareProviderFormFragmentArgs
