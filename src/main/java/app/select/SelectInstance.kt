/*
 * The contract a select offers its clauses: trying to select, plus an optional coroutine context.
 */
package app.select

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal interface SelectInstance<in R> {

    fun trySelect(clauseObject: Any?, result: Any?): Boolean
    public val context: CoroutineContext?
}
