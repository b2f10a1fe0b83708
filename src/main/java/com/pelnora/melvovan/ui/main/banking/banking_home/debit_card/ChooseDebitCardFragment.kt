/*
 * Lets the user pick one of two debit cards and move on to the card request screen with that
 * choice. createBinding inflates and checks the layout. onViewCreated then selects card 1, enables
 * the button and sets listeners on both card rows and the button. The choice is held in
 * selectedCard, which the navigation action reads when the button is tapped. The button's enabled
 * state follows selectedCard only when updateButtonState is called.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

import app.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.banking.debitcard.CardSelectionClickListener
import app.banking.debitcard.DispatchClickListener
import com.melvovan.nurseapp.R
import androidx.navigation.fragment.findNavController
import app.banking.debitcard.ActionToRequestDebitCardFragment
import app.network.error.navigateIfPresent
import app.banking.debitcard2.StyleViewModel
import androidx.viewbinding.ViewBindings
import app.databinding.CardSelectorBinding

class ChooseDebitCardFragment : BaseFragment<CardSelectorBinding>() {

    private val viewModel: StyleViewModel by activityViewModels()

    // Binds the inflated layout, failing with the id of the first missing view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardSelectorBinding {
        val view = inflater.inflate(R.layout.fragment_choose_debit_card, container, false)
        // missingId is moved forward before each lookup, so when a check fails it already holds
        // that view's id. For example, if the icon is found but the title is not, the chain stops
        // with missingId set to melvovanTitleTv.
        var missingId = R.id.melvovanIconIv
        // The icon, the title, chooseDebitCardTv and the icon group are only checked for presence
        // and are not passed to the binding.
        if (ViewBindings.findChildViewById(view, R.id.melvovanIconIv) as ImageView? != null) {
            missingId = R.id.melvovanTitleTv
            if (ViewBindings.findChildViewById(view, R.id.melvovanTitleTv) as TextView? != null) {
                missingId = R.id.chooseDebitCardBtn
                val chooseDebitCardBtn = ViewBindings.findChildViewById(view, R.id.chooseDebitCardBtn) as Button?
                if (chooseDebitCardBtn != null) {
                    missingId = R.id.chooseDebitCardTv
                    if (ViewBindings.findChildViewById(view, R.id.chooseDebitCardTv) as TextView? != null) {
                        missingId = R.id.debitCard1Tv
                        val debitCard1Tv = ViewBindings.findChildViewById(view, R.id.debitCard1Tv) as TextView?
                        if (debitCard1Tv != null) {
                            missingId = R.id.debitCard2Tv
                            val debitCard2Tv = ViewBindings.findChildViewById(view, R.id.debitCard2Tv) as TextView?
                            if (debitCard2Tv != null) {
                                missingId = R.id.debitCardIconGroup
                                if (ViewBindings.findChildViewById(view, R.id.debitCardIconGroup) as Group? != null) {
                                    missingId = R.id.view1
                                    val view1: View? = ViewBindings.findChildViewById(view, R.id.view1)
                                    if (view1 != null) {
                                        missingId = R.id.view2
                                        val view2: View? = ViewBindings.findChildViewById(view, R.id.view2)
                                        if (view2 != null) {
                                            // The root is cast to NestedScrollView, so a layout
                                            // with any other root type fails here with a
                                            // ClassCastException.
                                            return CardSelectorBinding(
                                                view as NestedScrollView,
                                                chooseDebitCardBtn,
                                                debitCard1Tv,
                                                debitCard2Tv,
                                                view1,
                                                view2,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names the first missing view
        // in check order.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Null means no card is chosen, and the navigation action falls back to card 1 in that case.
     */
    var selectedCard: Int? = null

    /**
     * Enables the button only while a card is selected, and does nothing once the binding is gone.
     * Call it after every change to selectedCard, because nothing else updates the button.
     */
    fun updateButtonState() {
        binding?.chooseDebitCardBtn?.isEnabled = selectedCard != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Card 1 is preselected, so the button starts enabled because updateButtonState runs after
        // this assignment.
        selectedCard = 1
        // Set the visibility of view1 to VISIBLE
        binding?.view1?.visibility = View.VISIBLE
        updateButtonState()
        binding?.apply {
            // Both card listeners receive the binding and this fragment.
            debitCard1Tv.setOnClickListener(CardSelectionClickListener(this, this@ChooseDebitCardFragment))

            debitCard2Tv.setOnClickListener(DispatchClickListener(0, this, this@ChooseDebitCardFragment))

            // Passes the current choice to the request screen, or 1 if selectedCard has been set
            // back to null.
            chooseDebitCardBtn.setOnClickListener { findNavController().navigateIfPresent(ActionToRequestDebitCardFragment(selectedCard ?: 1)) }
        }
    }
}
