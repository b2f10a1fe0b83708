/*
 * Sends only the query and raw payload through updateCredentialDocument, leaving the file and type
 * slots null.
 */
package app.api

import okhttp3.RequestBody

class RequestBodyLambda(val service: ApiClient, val query: String, val payload: RequestBody) {
    suspend operator fun invoke() = service.nurseApi.updateCredentialDocument(query, null, null, null, payload)
}
