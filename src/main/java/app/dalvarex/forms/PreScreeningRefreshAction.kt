/*
 * Ignores the received string and only has the pre-screening fragment recompute its form state.
 */
package app.dalvarex.forms

class PreScreeningRefreshAction(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.updateFormState()
    }
}
