/*
 * Flips the binding's viewFlipper to child 1 while loading and back to child 0 when loading ends.
 */
package ach.transactiondetails

import app.databinding.DetailsBinding

class LoadingToggleObserver(val _value: DetailsBinding) :
    (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        when {
            isLoading -> {
                _value.viewFlipper.displayedChild = 1
            }
            !isLoading -> {
                _value.viewFlipper.displayedChild = 0
            }
        }
    }
}
