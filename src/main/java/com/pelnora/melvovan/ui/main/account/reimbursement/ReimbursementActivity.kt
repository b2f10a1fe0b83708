/*
 * Hosts the reimbursement navigation graph and builds the dependency graph its screens use.
 * onCreate first builds a ViewModelModule from the application component, then fills its container
 * with user data, then assembles a factory of fourteen view model providers. All of this happens
 * before super.onCreate, so fragments restored there can find reimbursementComponent. It then
 * reads an optional claim id, forces the view model into existence, inflates the layout and sets
 * the graph, which starts at the details screen when an id was given.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgument
import app.ui.base.BaseActivity
import reimbursement.ReimbursementViewModel
import app.beltera.BelteRaShiftViewModel
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import app.network.error.findNavController
import showlocation.ShowLocationViewModel
import app.paymentdetails.PaymentDetailsViewModel
import app.brabelia.BrabeLiaViewModel
import app.auth.AuthViewModel
import javax.inject.Provider
import ach.transactiondetails.TransactionDetailsViewModel
import app.otp.ValidateOtpViewModel
import app.auth.changepassword.ChangePasswordViewModel
import com.google.common.collect.ImmutableMap
import app.dependents3.DependentViewModel
import di.ViewModelFactory
import app.home.actions.HomeShiftViewModel
import app.di.ViewModelComponent
import app.di.ViewModelModule
import checkdeposit.details.CheckDetailsViewModel
import app.notifications.NotificationsViewModel

class ReimbursementActivity : BaseActivity() {
    /**
     * Null unless the launching intent carried "reimbursement_id". It is also null if that extra
     * exists but holds no string.
     */
    @JvmField
    var pin: String? = null
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var diComponent: ViewModelComponent

    /** The component the screens check for on attach. */
    val reimbursementComponent: ViewModelComponent get() = diComponent

    /** The claim the activity was opened for (a REIMBURSEMENT push); the list then loads nothing. */
    val selectedReimbursement: String? get() = pin
    /**
     * Resolved on first access and kept in this activity's viewModelStore. The factory lambda
     * reads the lateinit factory at that moment, so the view model must not be touched before
     * factory is assigned.
     */
    private val viewModel: ReimbursementViewModel by ViewModelLazy(
            ReimbursementViewModel::class,
            { viewModelStore },
            { factory },
            { defaultViewModelCreationExtras }
    )
    lateinit var factory: ViewModelProvider.Factory
    override fun onCreate(bundle: Bundle?) {


        // The per-activity module is built from the application-wide component, so the two share
        // the app's singletons.
        val applicationComponent = getAppComponent().daggerComponent().appComponentImpl
        val viewModelModule = ViewModelModule(applicationComponent)
        diComponent = viewModelModule

        // The user preferences and repository are pulled once and stored on the container before
        // any view model provider can ask for them.
        viewModelModule.container.apply {
            userPreferences = userPreferencesProvider.get()
            userRepository = userRepositoryProvider.get()
        }
        // Maps each view model class to its provider. buildOrThrow rejects a duplicate key, so a
        // class can be registered only once. Only ReimbursementViewModel's provider comes from the
        // module itself rather than its container.
        factory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(
                        14)
                        .put(
                                ShiftDetailsViewModel::class.java,
                                viewModelModule.container.shiftDetailsViewModelProvider
                        )
                        .put(
                                PaymentDetailsViewModel::class.java,
                                viewModelModule.container.paymentDetailsViewModelProvider
                        )
                        .put(
                                TransactionDetailsViewModel::class.java,
                                viewModelModule.container.transactionDetailsViewModelProvider
                        )
                        .put(
                                CheckDetailsViewModel::class.java,
                                viewModelModule.container.checkDetailsViewModelProvider
                        )
                        .put(
                                NotificationsViewModel::class.java,
                                viewModelModule.container.notificationsViewModelProvider
                        )
                        .put(
                                HomeShiftViewModel::class.java,
                                viewModelModule.container.homeShiftViewModelProvider
                        )
                        .put(
                                BelteRaShiftViewModel::class.java,
                                viewModelModule.container.belteRaShiftViewModelProvider
                        )
                        .put(
                                ValidateOtpViewModel::class.java,
                                viewModelModule.container.validateOtpViewModelProvider
                        )
                        .put(
                                ChangePasswordViewModel::class.java,
                                viewModelModule.container.changePasswordViewModelProvider
                        )
                        .put(
                                DependentViewModel::class.java,
                                viewModelModule.container.dependentViewModelProvider
                        )
                        .put(
                                AuthViewModel::class.java,
                                viewModelModule.container.authViewModelProvider
                        )
                        .put(
                                BrabeLiaViewModel::class.java,
                                viewModelModule.container.brabeLiaViewModelProvider
                        )
                        .put(
                                ShowLocationViewModel::class.java,
                                viewModelModule.container.showLocationViewModelProvider
                        )
                        .put(
                                ReimbursementViewModel::class.java,
                                viewModelModule.reimbursementViewModelProvider
                        )
                        .buildOrThrow()
        )
        // Called only after diComponent and factory are set, so anything restored here finds both
        // ready.
        super.onCreate(bundle)


        intent?.let {
            // For example, an intent with reimbursement_id "R-7" leaves pin as "R-7"; an intent
            // without it leaves pin null.
            if (it.hasExtra("reimbursement_id"))
                pin = it.getStringExtra("reimbursement_id")
        }
        // Creates the view model up front
        viewModel
        // Inflated with no parent. A root that is not a ConstraintLayout fails the cast below with
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_reimbursement, null, false)
                ?: throw NullPointerException("rootView")
        setContentView(view as ConstraintLayout)

        // This needs the navigation host from the layout just set, so it must follow
        // setContentView.
        val navController = findNavController()
        val inflate = navController.navInflater.inflate(R.navigation.nav_reimbursement)
        // With pin "R-7", the graph gets an "id" argument defaulting to "R-7" and opens on the
        // details screen. With no pin, the graph keeps its own start destination.
        pin?.let {
            inflate.addArgument("id",
                    NavArgument.Builder().setDefaultValue(it).build())
            inflate.setStartDestination(R.id.reimbursementDetailsFragment)
        }
        // No start arguments are passed. The details screen gets its id only through the default
        // value added above.
        navController.setGraph(inflate, null)
    }


}
