/*
 * Shows the paid time off screen as two tabs, balance and history, and reloads both on every
 * resume. onCreate first builds the activity component and injects the factory, then inflates the
 * layout. It puts a NavController for the nav_paid_time_off graph on the root view, then wires the
 * toolbar, pager, tabs and pull-to-refresh. onResume starts loadBalance and loadHistory as two
 * coroutines on the IO dispatcher in the view model's scope. The view model is created lazily from
 * the injected factory, so nothing may touch it before injection.
 */
package com.pelnora.melvovan.ui.main.account.paid_time_off

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.NoOpNavigator
import app.databinding.PaidTimeOffBinding
import app.di.ActivityComponent
import app.pto.PtoPagerAdapter
import app.pto.PtoViewModel
import app.pto.RefreshListener
import app.pto.TabTextConfigurator
import app.ui.base.BaseActivity
import app.ui.callbacks.NavigationClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaidTimeOffActivity : BaseActivity() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var activityComponent: ActivityComponent

    /**
     * The delegate reads factory only on first access, so using viewModel before onCreate injects
     * would fail on the uninitialized lateinit.
     */
    val viewModel: PtoViewModel by viewModels { factory }

    lateinit var binding: PaidTimeOffBinding

    /** The component the two tabs check for on attach; it is set before super.onCreate. */
    val paidTimeOffComponent: ActivityComponent get() = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because fragments restored from saved state are attached
        // during that call and read paidTimeOffComponent.
        activityComponent = appComponent.androidActivityComponent()
            .create()
            .also { it.inject(this) }
        super.onCreate(savedInstanceState)
        binding = PaidTimeOffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The balance tab's "apply" button finds this controller from its view (findNavController)
        // and opens ApplyTimeOffActivity through nav_paid_time_off.
        Navigation.setViewNavController(binding.root, NavController(this).apply {
            navigatorProvider.addNavigator(NoOpNavigator())
            setGraph(R.navigation.nav_paid_time_off)
        })

        binding.apply {
            toolbarTitle.text = getString(R.string.paid_time_off)
            back.setOnClickListener((NavigationClickListener(this@PaidTimeOffActivity, 1)))
        }

        val adapter = PtoPagerAdapter(supportFragmentManager, lifecycle)
        val tabTextConfigurator = TabTextConfigurator(
            this, listOf(
                R.string.balance,
                R.string.history,
            ), 0
        )

        binding.apply {
            pager.adapter = adapter
            TabLayoutMediator(
                tabLayout, pager, tabTextConfigurator
            ).attach()
            refresh.setOnRefreshListener(
                RefreshListener(
                    0,
                    this@PaidTimeOffActivity,
                    binding
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            viewModelScope.launch(Dispatchers.IO) {
                loadBalance()
            }
            // A separate launch lets history load without waiting for the balance load to finish.
            viewModelScope.launch(Dispatchers.IO) {
                loadHistory()
            }
        }
    }
}
