/*
 * Puts the given extras' entries into its own map at construction, and lookups read from that map.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }
    override fun <T> get(key: Key<T>): T? = map[key] as T?
}
