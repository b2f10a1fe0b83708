/*
 * A zero-argument function that hands back the CymeVioShiftSource given at construction each time
 * it is invoked.
 */
package app.api

import app.history.CymeVioShiftSource

class ConstantServiceLambda(private val source: CymeVioShiftSource) : Function0<CymeVioShiftSource> {

    override fun invoke(): CymeVioShiftSource {
        return this@ConstantServiceLambda.source
    }
}
