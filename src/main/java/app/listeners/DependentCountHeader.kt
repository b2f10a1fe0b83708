package app.listeners

/**
 * A header that acts on a tap on its dependents count; NavigationClickListener's action 0 hands the
 * tap to it.
 */
interface DependentCountHeader {
    fun handleClick()
}
