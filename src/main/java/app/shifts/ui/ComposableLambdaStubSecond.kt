package app.shifts.ui

internal object ComposableLambdaStubSecond : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        // A wrong argument type fails at these casts, with no fallback path.
        val currentComposer = composer as androidx.compose.runtime.Composer
        // Empty content: skip the group when the inputs are unchanged and skipping is allowed
        if (((changed as Number).toInt() and 0xb) == 2 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        }
    }
}
