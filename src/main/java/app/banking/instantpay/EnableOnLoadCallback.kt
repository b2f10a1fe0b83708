/*
 * Animation callback that turns on the result screen's button when a drawable's animation ends; it
 * keeps no state beyond the binding.
 */
package app.banking.instantpay

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.databinding.TransactionResultBinding

/**
 * Enables the button once the animation finishes.
 */
class EnableOnLoadCallback(
    private val binding: TransactionResultBinding
): Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        binding.button.isEnabled = true
    }
}
