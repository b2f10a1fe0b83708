package adapters

/** A ViewPager2 adapter whose pages are fragments (the pager screens' name for FragmentStateAdapter). */
typealias FragmentPagesAdapter = androidx.viewpager2.adapter.FragmentStateAdapter
