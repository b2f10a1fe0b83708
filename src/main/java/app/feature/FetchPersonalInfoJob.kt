package app.feature

import kotlinx.coroutines.CoroutineScope

/** Loads the nurse's personal info into step 1 of account opening. */
class FetchPersonalInfoJob(private val viewModel: KycViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchPersonalInfo()
}
