/*
 * Small click handlers for several screens: one opens details for the loaded card, one opens the
 * sign-in web link, one expands or collapses a "see more" block with an animation, and one closes
 * the address activity. They share no state; each reads what it needs from the fragment, binding
 * or activity it was built with.
 */
package app.banking.debitcard

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddLocationActivity
import com.pelnora.melvovan.utils.Constants
import app.databinding.FormScreenBinding
import app.network.error.navigateIfPresent

class MultiClickListener(
    private val fragment: MelvovanBankDebitCardFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // Without a loaded card the click is ignored; otherwise the card is wrapped in
            // OpenDetails and handed to navigateIfPresent.
            val card = viewModel.cardLive.value ?: return
            findNavController().navigateIfPresent(
                OpenDetails(card)
            )
        }
    }

}

class SignInWebLinkClickListener(private val fragment: SignInFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java)
                .putExtra("url", Constants.WebLinks.SIGN_IN_PAGE_LINK)
        )
    }

}

class SeeMoreClickListener(private val binding: FormScreenBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Called before any visibility changes so the layout change under contentLayout is
        // animated; a null transition uses the library default.
        TransitionManager.beginDelayedTransition(binding.contentLayout, null)
        val subContainer2 = binding.subContainer2
        // The two views each flip from their own current state.
        subContainer2.visibility =
            if (subContainer2.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        val seeMoreWebView = binding.seeMoreWebView
        seeMoreWebView.visibility =
            if (seeMoreWebView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The label follows the web view's new state. If the web view was hidden before the click,
        // it is shown now, so the text becomes see less.
        val text =
            if (seeMoreWebView.visibility == View.VISIBLE) R.string.see_less else R.string.see_more
        binding.seeMoreText.setText(text)
    }

}

class CloseActivityClickListener(private val activity: AddLocationActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Ends this activity; the click does nothing else.
        activity.finish()
    }

}
