package tabs

/**
 * A screen that supplies its tabs.
 */
interface TabProvider {
    fun tabs(): Any?
}
