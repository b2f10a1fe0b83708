/*
 * Records the value it is handed, then returns sendRequest called with six null arguments.
 */
package app.api

class TokenRequestContinuation(val service: ApiClient) {
    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        return service.sendRequest(null, null, null, null, null, null)
    }
}
