package app.support

/**
 * Firebase Installation Id
 *
 * @param fid Firebase Id
 * @param authToken Firebase Auth Token
 */
data class FirebaseInstallationId(
        val fid: String?,
        val authToken: String?
)
