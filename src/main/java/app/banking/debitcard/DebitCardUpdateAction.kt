/*
 * Renders a DebitCard into the debit card screen when invoked as a (DebitCard) -> Unit callback. A
 * terminated card leaves the screen: it starts RequestDebitCardActivity with a re_issue extra and
 * finishes the host activity. Any other card fills the card face, PIN row, limit labels and
 * background, then chooses which sections show from its status. That choice also sets view model
 * flags, and for any status other than active, suspended or unactivated it resets and refreshes
 * the fragment's card state. Limit labels and the fallback branch write through fragment.binding,
 * while everything else goes through the binding passed in.
 */
package app.banking.debitcard

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DebitCard
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardActivity
import app.databinding.DebitCardBinding
import app.network.error.getDrawableCompat
import app.network.error.setTintRes

class DebitCardUpdateAction(
    private val binding: DebitCardBinding,
    private val fragment: MelvovanBankDebitCardFragment
) : (DebitCard) -> Unit {

    override fun invoke(debitCard: DebitCard) {
        /**
         * If user terminate his card, he can get new debit card
         */
        if (debitCard.status == "terminated") {
            val intent = Intent(
                fragment.requireContext(),
                RequestDebitCardActivity::class.java
            ).apply {
                putExtra("re_issue", true)
            }
            // The new screen is started before the host activity finishes, so back navigation
            // cannot return to the terminated card's details.
            fragment.context?.startActivity(intent)
            fragment.requireActivity().finish()
        } else {
            // The scroll view is made visible only on this branch, so a terminated card never
            // shows its details.
            binding.scrollView.visibility = View.VISIBLE

            // The PIN row offers changing the PIN when one is already enabled, and setting one
            // otherwise.
            binding.pinRow.labelTv.setText(
                if (debitCard.pinEnabled) {
                    R.string.change_pin
                } else {
                    R.string.set_pin
                }
            )

            // Both limits are turned into strings, formatted by cardControls.formattedLimit, and
            // then placed into the same per-day placeholder string.
            val daily = debitCard.cardControls.formattedLimit(debitCard.cardControls.spendLimit.toString())
            val cash = debitCard.cardControls.formattedLimit(debitCard.cardControls.withdrawalLimit.toString())

            // Because these are safe calls, the limit labels stay unchanged if the fragment's
            // binding is null at this point.
            fragment.binding?.setDailyTransactionsLimit?.limitLabel?.text = fragment.getString(
               R.string.dollar_per_day_placeholder,
                daily
            )
            fragment.binding?.withdrawalLimitRow?.limitLabel?.text = fragment.getString(
                R.string.dollar_per_day_placeholder,
                cash
            )

            // Only the style id pink_card selects the pink background; every other value falls
            // back to purple.
            val cardBackground  = ContextCompat.getDrawable(
                fragment.requireContext(),
                when(debitCard.styleId){
                    "pink_card" -> {
                        R.drawable.bg_debit_card_pink
                    }else ->{
                    R.drawable.bg_debit_card_purple
                }
                }
            )
            binding.cardBackground.background = cardBackground

            // The icon group shows only for pink_card, which keeps it in step with the background
            // chosen above.
            binding.debitCardIconGroup.visibility =
                if (debitCard.styleId == "pink_card") View.VISIBLE else View.GONE

            binding.nicknameTv.text = debitCard.nickname
            // Only the first and last four PAN characters are shown, and the middle groups use a
            // fixed string resource. For example, "4111222233334444" gives "4111" and "4444". A
            // null pan leaves both texts null, and a pan shorter than four characters makes
            // substring throw.
            binding.panStart.text = debitCard.pan?.substring(0, 4)
            binding.panGroup1.text = fragment.getString(R.string.one_to_4)
            binding.panGroup2.text = fragment.getString(R.string.one_to_4)
            binding.panEnd.text = debitCard.pan?.substring(debitCard.pan.length - 4, debitCard.pan.length)
            binding.validThruTv.text = debitCard.validThruString
            with(binding) {

                // layout visibility depends on the card status
                val reIssueFlipper = binding.reIssueFlipper
                val terminateBtn = binding.terminateCardLayout
                val dailyTransactionLimitLayout = binding.dailyTransactionLimitLayout
                val cardOptionsLayout = binding.cardOptionsLayout
                val cashWithdrawalLimitLayout = binding.cashWithdrawalLimitLayout
                val atmCashWithdrawalsLayout = binding.atmCashWithdrawalsLayout
                val cardStatus = statusImg
                val cardLockRow = lockRow
                // The when expression both toggles the sections and returns the status text: each
                // branch ends with the string placed in statusTv.
                statusTv.text = when (debitCard.status) {

                    "active" -> {
                        // For an active card, the status tint is green and the row offers locking.
                        // The ATM and cash-limit rows appear only if a physical card was
                        // requested.
                        cardStatus.setTintRes(R.color.colorGreen)
                        cardLockRow.icon.setImageDrawable(
                            getDrawableCompat(
                                fragment.requireContext(),
                                R.drawable.ic_debit_card_lock
                            )
                        )
                        cardLockRow.labelTv.setText(R.string.lock_card)
                        atmCashWithdrawalsLayout.isVisible = debitCard.physicalCardRequested
                        cashWithdrawalLimitLayout.isVisible = debitCard.physicalCardRequested
                        cardOptionsLayout.visibility = View.VISIBLE
                        // Each time an active card is rendered, the daily limit row is put back
                        // into view mode with its editor hidden.
                        binding.setDailyTransactionsLimit.viewLimitGroup.visibility = View.VISIBLE
                        binding.setDailyTransactionsLimit.editLimitGroup.visibility = View.GONE
                        fragment.viewModel().showDailyLimit = true
                        dailyTransactionLimitLayout.visibility = View.VISIBLE
                        terminateBtn.visibility = View.VISIBLE
                        reIssueFlipper.visibility = View.GONE
                        fragment.getString(R.string.active)
                    }

                    "suspended", "unactivated" -> {
                        // Suspended and unactivated cards are shown the same way: inactive, with a
                        // red tint and an unlock action. The daily limit section is hidden, but
                        // the view model flags are left as they were.
                        cardStatus.setTintRes(R.color.red)

                        cardLockRow.icon.setImageDrawable(
                            getDrawableCompat(
                                fragment.requireContext(),
                                R.drawable.ic_debit_card_un_lock
                            )
                        )
                        cardLockRow.labelTv.setText(R.string.unlock_card)
                        atmCashWithdrawalsLayout.isVisible = debitCard.physicalCardRequested
                        cashWithdrawalLimitLayout.isVisible = debitCard.physicalCardRequested
                        cardOptionsLayout.visibility = View.VISIBLE
                        dailyTransactionLimitLayout.visibility = View.GONE
                        terminateBtn.visibility = View.VISIBLE
                        reIssueFlipper.visibility = View.GONE
                        fragment.getString(R.string.in_active)
                    }
                    else -> {
                        // This branch works through fragment.binding. If that binding is null,
                        // none of the hiding, flag clearing, reset or refresh runs, but the
                        // terminated label is still returned.
                        fragment.binding?.let {
                            it.statusImg.setTintRes(R.color.colorDarkGrey)
                            it.cardOptionsLayout.visibility = View.GONE
                            it.atmCashWithdrawalsLayout.visibility = View.GONE
                            it.cashWithdrawalLimitLayout.visibility = View.GONE
                            it.dailyTransactionLimitLayout.visibility = View.GONE
                            it.terminateCardLayout.visibility = View.GONE
                            it.reIssueFlipper.visibility = View.VISIBLE
                            // Both limit flags are cleared before resetCard and refreshCardState
                            // run.
                            fragment.viewModel().showCashLimit = false
                            fragment.viewModel().showDailyLimit = false
                            fragment.resetCard()
                            fragment.refreshCardState()
                        }
                        fragment.getString(R.string.terminated)

                    }
                }
            }

        }
    }
}
