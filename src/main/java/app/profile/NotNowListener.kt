package app.profile

/** The "Not now" button of the go-to-settings prompt, under the name the camera prompt uses. */
typealias NotNowListener = NotNowClickListener
