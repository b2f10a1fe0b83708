/*
 * Implements the error-dialog listener with empty accept and dismiss handlers.
 */
package com.pelnora.melvovan.ui.profile_setup.address

import app.dialogs.ErrorDialog

class NoOpLocationListener : ErrorDialog.DialogListener {
	override fun onAccept() {

	}

	override fun onDismiss() {

	}
}
