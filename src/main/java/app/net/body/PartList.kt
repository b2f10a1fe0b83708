/*
 * Mutable holder that collects form parts in insertion order, starting empty.
 */
package app.net.body

class PartList {
    val parts = mutableListOf<FormPart<Any>>()
}
