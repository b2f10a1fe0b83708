/*
 * Adapts an EnrolmentOptionMatcher to java.util.function.Predicate for APIs that expect that
 * interface.
 */
package app.banking.benefits

import com.pelnora.melvovan.data.model.EnrolmentOption
import java.util.function.Predicate

class FunctionPredicate(private val function: EnrolmentOptionMatcher) : Predicate<EnrolmentOption> {
    override fun test(t: EnrolmentOption): Boolean = function.invoke(t)
}
