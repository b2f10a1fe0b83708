package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.DialogOverlapBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as MaterialBottomSheetDialog

/**
 * A bottom sheet with an icon, an optional title, a message and three buttons: primary, secondary
 * and close. Each button closes the sheet and tells [listener]. When [isDecline] is set only the
 * primary and close buttons are offered.
 */
class BottomSheetDialog(
    context: Context,
    title: String?,
    isDecline: Boolean,
    primaryCta: Int,
    secondaryCta: Int,
    closeCta: Int,
    drawableId: Int,
    private val listener: Listener,
    message: String
) : MaterialBottomSheetDialog(context) {

    interface Listener {
        fun onCloseClick()
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    init {
        val binding = DialogOverlapBottomSheetBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.sheetIcon.setImageResource(drawableId)
        binding.sheetTitle.text = title
        binding.sheetTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.sheetMessage.text = message
        binding.sheetPrimaryBtn.setText(primaryCta)
        binding.sheetSecondaryBtn.setText(secondaryCta)
        binding.sheetSecondaryBtn.visibility = if (isDecline) View.GONE else View.VISIBLE
        binding.sheetCloseBtn.setText(closeCta)
        binding.sheetPrimaryBtn.setOnClickListener { dismiss(); listener.onPrimaryClick() }
        binding.sheetSecondaryBtn.setOnClickListener { dismiss(); listener.onSecondaryClick() }
        binding.sheetCloseBtn.setOnClickListener { dismiss(); listener.onCloseClick() }
    }
}
