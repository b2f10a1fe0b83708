package app.brabelia

/** Master PIN screen states: Typing until submit, Loading while verifying, then Loaded or Error. */
sealed class BrabeLiaState {
    object Typing : BrabeLiaState()
    object Loading : BrabeLiaState()
    object Loaded : BrabeLiaState()
    object Error : BrabeLiaState()
}
