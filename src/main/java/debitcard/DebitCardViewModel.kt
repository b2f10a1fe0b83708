package debitcard

/** Holds the debit card screen's UI states, as its observers and limit actions import them. */
object DebitCardViewModel {
    sealed class DebitCardUiState {
        /** Loading ended: the shimmer, progress and limit spinners are hidden. */
        object DebitCardLoadingHidden : DebitCardUiState()

        /** A load is under way after an error: the error screen gives way to the shimmer. */
        object DebitCardErrorShown : DebitCardUiState()

        /** The cash withdrawal limit is being saved. */
        object DebitCardLoadingShown : DebitCardUiState()

        /** The daily transactions limit is being saved. */
        object DebitCardListLoadingShown : DebitCardUiState()

        /** A card status change is under way: the progress dialog shows. */
        object DebitCardProgressShown : DebitCardUiState()

        /** The card is being re-enabled: the re-issue button gives way to a spinner. */
        object DebitCardSubmitDisabled : DebitCardUiState()
    }
}
