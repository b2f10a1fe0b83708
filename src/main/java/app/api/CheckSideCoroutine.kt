/*
 * Deletes one check image, sending "check_front" only when fileKey is exactly "front_file",
 * otherwise "check_back".
 */
package app.api

class CheckSideCoroutine(private val client: ApiClient, private val id: String, private val fileKey: String) {

    suspend operator fun invoke() =
        client.api.deleteCheckImage(id, if (fileKey == "front_file") "check_front" else "check_back")
}
