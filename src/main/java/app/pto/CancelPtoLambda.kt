package app.pto

import melvovan.api.Result2

suspend fun PtoViewModel.cancelPto() {
    // Without a requestId nothing is sent and no state changes; loading shows on balanceState.
    requestId?.run {
        balanceState.postValue(PtoViewModel.ViewState.Loading)
        val it=repository.verifyPhone(this)
        balanceState.postValue(PtoViewModel.ViewState.Idle)
        when (it){
            is Result2.Success -> cancelError.postValue(it.data.message)
            is Result2.Error -> failure.postValue(it.exception)
        }
    }
}
