package app.shifts.ui

internal object ComposableLambdaStub : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        // Both arguments are cast unchecked, so a wrong type throws ClassCastException.
        val currentComposer = composer as androidx.compose.runtime.Composer
        // Empty content: skip the group when the inputs are unchanged and skipping is allowed
        if (((changed as Number).toInt() and 0xb) == 2 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        }
    }
}
