/*
 * Writes each string it is invoked with into the binding's valueText.
 */
package app.listeners4

import app.databinding.CreateRequestBinding

class TextBinderLambda(private val binding: CreateRequestBinding) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        binding.valueText.text = it
    }
}
