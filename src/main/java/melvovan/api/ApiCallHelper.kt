package melvovan.api

import android.util.Log
import app.network.error.ApiError
import app.network.error.HttpError
import app.network.error.MultiCaseError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.ValidationError
import app.network.error.mapException
import org.json.JSONObject
import retrofit2.Response

/**
 * Generic API caller with error handling
 */
abstract class ApiCallHelper {

    /**
     * Every exception, including the ApiError from parseError, goes through mapException.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): T {
        try {
            val response = call()
            if (response.isSuccessful) {
                return response.body()!!
            } else {
                throw parseError(response)
            }
        } catch (e: Exception) {
            throw mapException(e)
        }
    }

    fun parseError(response: Response<*>): ApiError {
        // string() consumes the body; it cannot be read a second time.
        val errorBody = response.errorBody()?.string() // Get the error body as a string
        // Parse the error body, assuming it's in a JSON format
        // Convert the error body string to a JSON object
        Log.e("errorBody:", errorBody.toString())
        // A 401 returns before "error" is read; the HTTP code stands in when "statusCode" is absent.
        val jsonObject = runCatching { JSONObject(errorBody ?: "{}") }.getOrElse { JSONObject() }

        // Extract the "statusCode" from the JSON object
        val statusCode = jsonObject.optInt("statusCode", response.code())


        // Extract the "message" array from the JSON object
        if(statusCode == 401){
            //unauthorized
            return UnauthorizedError(null, null)
        }
        // Only the first message is kept.
        val messageArray = jsonObject.optJSONObject("error")?.optJSONArray("message")

        // Ensure the array is not empty and get the first message
        return if (messageArray != null && messageArray.length() > 0) {
            // Underscores become spaces: "INVALID_EMAIL" gives "INVALID EMAIL".
            val errorMessage = messageArray.getString(0)?.replace("_" , " ")
            when (statusCode) {
                422 -> {
                    ValidationError(errorMessage, null)
                }
                400 -> {
                    MultiCaseError(errorMessage, statusCode)
                }
                404 -> {
                    NotFoundError(errorMessage)
                }
                else -> {
                    HttpError(errorMessage, statusCode)
                }
            }
        } else {
            // An empty message array gives an HttpError with no message, whatever the status.
            HttpError(null, statusCode)
        }
    }
}
