package com.pelnora.melvovan.ui.main.account.dependents

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.FullComponent
import app.databinding.ActivityDependentsBinding
import app.dependents2.BackOrVerifyClickListener
import app.di.ReminderMapFactory
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R

/**
 * The account menu's "Dependents" screen: hosts the dependents graph (list, details, add or edit)
 * under one toolbar whose title follows the destination. Its fragments take their view models from
 * dependentsComponent.
 */
class DependentsActivity : BaseActivity() {
    lateinit var dependentsComponent: FullComponent
    lateinit var binding: ActivityDependentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, which may recreate the fragments that read it in onAttach.
        dependentsComponent = FullComponent(ReminderMapFactory(appComponent))
        super.onCreate(savedInstanceState)
        binding = ActivityDependentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.back.setOnClickListener(BackOrVerifyClickListener(this, 0))
        val navHost = supportFragmentManager.findFragmentById(R.id.dependentsNavHost) as NavHostFragment
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.title.text = destination.label
        }
    }
}
