/*
 * Implements the conversation service on top of the Api, wrapping each call in safeApiCall and
 * turning any thrown exception into ApiResult.Error through mapException. fetchTwilioToken saves
 * the returned token and expiry to preferences before returning the data. createConversation
 * builds its request map from whichever id is supplied.
 */
package app.api

import androidx.core.content.edit
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import melvovan.api.ApiResult
import app.network.error.mapException
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.ConversationDetails
import com.pelnora.melvovan.data.model.TwilioTokenResponse
import storage.PreferenceStore

class TwilioRepositoryImpl(
    private val api: Api,
    private val preferences: PreferenceStore
) : ApiCallHelper(), ConversationService {

    /**
     * Any exception, including one from the preference writes, becomes ApiResult.Error instead of
     * propagating.
     */
    override suspend fun fetchTwilioToken(): ApiResult<TwilioTokenResponse> = try {
        val response: CommonResponse<TwilioTokenResponse> = safeApiCall { api.getMessageAccessToken() }
        // The token is saved before the expiry, so if the second write throws, the method returns
        // Error with the new token already stored.
        preferences.getPreferences().edit { putString("twilio_token", response.data.token) }

        preferences.getPreferences().edit {
            putString("twilio_expiry", response.data.expiry)
        }
        ApiResult.Success(response.data)
    } catch (e: Exception) {
        ApiResult.Error(mapException(e))
    }

    override suspend fun createConversation(
        agencyId: String?,
        platformId: String?,
        facilityId: String?,
        intent: String
    ): ApiResult<ConversationDetails> = try {
        val type = mutableMapOf<String, String>()
        // Only the first non-null id is used, checked in the order agency, platform, facility. For
        // example, agencyId "a1" with facilityId "f9" sends NURSE_AGENCY and "a1". With all three
        // null, only intent is sent.
        when {
            agencyId != null -> {
                type["type"] = "NURSE_AGENCY"
                type["id"] = agencyId
            }

            platformId != null -> {
                type["id"] = platformId
                type["type"] = "NURSE_MELVOVAN"
            }

            facilityId != null -> {
                type["id"] = facilityId
                type["type"] = "NURSE_FACILITY"
            }
        }
        type["intent"] = intent
        val response = safeApiCall { api.createConversation(type) }
        ApiResult.Success(response.data)
    } catch (e: Exception) {
        ApiResult.Error(mapException(e))
    }
}
