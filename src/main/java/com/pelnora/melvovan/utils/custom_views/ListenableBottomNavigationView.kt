/*
 * Turns the navigation view's single item-selected listener into a list. The view registers itself
 * as the listener and forwards each selection to every entry in the list.
 */
package com.pelnora.melvovan.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

class ListenableBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs, 0), NavigationBarView.OnItemSelectedListener {

    val listeners = mutableListOf<NavigationBarView.OnItemSelectedListener>()

    init {
        super.setOnItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Non-short-circuit `or` calls every listener; the selection is accepted if any one
        // returns true.
        return listeners.fold(false) { res, listener ->
            res or listener.onNavigationItemSelected(item)
        }
    }

    /**
     * Adds to the list instead of replacing earlier listeners, and a null is ignored.
     */
    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        listener?.let(listeners::add)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
