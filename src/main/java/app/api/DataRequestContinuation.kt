/*
 * Records the value it is handed, then returns fetchData called with two null arguments.
 */
package app.api

class DataRequestContinuation(val service: ApiClient) {
    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        return service.fetchData(null, null)
    }
}
