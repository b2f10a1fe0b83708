/*
 * Discards the incoming text and triggers the pre-screening fragment's form-state refresh.
 */
package app.dalvarex.forms

class PreScreeningTextRefresher(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.updateFormState()
    }
}
