package app.shifts.ui

internal object ComposableLambdaStubAlt : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        // Unchecked casts: a composer or flag of another type throws ClassCastException.
        val currentComposer = composer as androidx.compose.runtime.Composer
        // Empty content: skip the group when the inputs are unchanged and skipping is allowed
        if (((changed as Number).toInt() and 0xb) == 2 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        }
    }
}
