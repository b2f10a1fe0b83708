package app.databinding

/** The W-9 sheet's binding under the name its observers use. */
typealias W9CertificationsBinding = FragmentW9CertificationsBinding
