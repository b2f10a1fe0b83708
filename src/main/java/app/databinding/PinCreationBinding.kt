package app.databinding

/** The PIN-creation screen's binding under the name its listeners use. */
typealias PinCreationBinding = FragmentPinCreationBinding
