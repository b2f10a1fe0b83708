/*
 * Records the value it is handed, then returns fetchLocation called with all six arguments null.
 */
package app.api

class LocationCallContinuation(val service: ApiClient) {
    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        return service.fetchLocation(null, null, null, null, null, null)
    }
}
