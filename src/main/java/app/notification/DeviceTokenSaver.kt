package app.notification

import melvovan.api.ApiResult
import androidx.core.content.edit
import com.pelnora.melvovan.ui.MelvovanFCMService

internal class DeviceTokenSaver(
    private val service: MelvovanFCMService,
    private val token: String,
) {
    suspend fun save() {
        // userRepository is lateinit; nothing is sent until it has been injected
        val repo = try {
            service.userRepository
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val savedToken = service.preferences.sharedPreferences
            .getString("device_token", null)
        // The stored token is written only after a ApiResult.Success, so a matching token skips the
        // call and a failed send is retried next time.
        if (token == savedToken) return

        val result = repo.registerDeviceToken(token)
        if (result is ApiResult.Success<*>) {
            service.preferences.sharedPreferences.edit {
                putString("device_token", token)
            }
        }
    }
}
