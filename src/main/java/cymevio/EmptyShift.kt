/*
 * A single memberless CymeVioListItem instance, shared by every reference to it.
 */
package cymevio

object EmptyShift: CymeVioListItem()
