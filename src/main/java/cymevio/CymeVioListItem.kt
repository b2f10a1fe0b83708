package cymevio

/** A row of the missed-punch shift picker: a worked shift, or the off-schedule entry (EmptyShift). */
sealed class CymeVioListItem
