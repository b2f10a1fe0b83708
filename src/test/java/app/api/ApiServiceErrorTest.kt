/*
 * Checks that the ApiService the app wires up turns each kind of Backend answer into the ApiResult
 * and error type the screens test for: an expired session, a success, a not-found, a rejected
 * update and an unreachable server. A second test calls ApiCallHelper.parseError directly on error
 * responses that carry no JSON body.
 */
package app.api

import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import backend.Backend
import com.pelnora.melvovan.MelvovanApplication
import kotlinx.coroutines.runBlocking
import melvovan.api.ApiCallHelper
import melvovan.api.ApiResult
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/**
 * The repository the app's wiring builds, against the backend stand-in: each failure reaches the
 * screens as the ApiError type their handlers test for.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceErrorTest {

    /**
     * All steps share one service and one preference store, so their order matters: each token
     * change affects every call after it.
     */
    @Test
    fun answersAndFailuresMapToTheAppsErrorTypes() = runBlocking {
        Backend.start()
        Backend.reset()
        // The service comes from the application's own component, so it is wired the same way the
        // app wires it.
        val component = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value
        val service = component.apiServiceProvider.get()
        val preferences = component.preferenceStoreProvider.get()

        // With no token stored, the call must fail with SessionExpiredError.
        preferences.setAuthToken(null)
        val expired = (service.getPersonalInfo() as ApiResult.Error).exception
        assertTrue(expired.toString(), expired is SessionExpiredError)

        preferences.setAuthToken(Backend.issue("nurse-1"))
        val profile = service.getPersonalInfo()
        assertTrue(profile.toString(), profile is ApiResult.Success)

        // The Backend's message text must reach exception.message unchanged.
        val missing = service.getShiftDetails("no-such-shift", false) as ApiResult.Error
        assertTrue(missing.exception is NotFoundError)
        assertEquals("Shift not found", missing.exception.message)

        val invalid = service.updateSettings("not-my-password", "Another@123") as ApiResult.Error
        assertTrue(invalid.exception is UnprocessableEntityError)
        assertEquals("Wrong Password!", invalid.exception.message)

        // With the Backend stopped, the call must fail as a NetworkError. The finally block
        // restarts it even if the assert fails, so later tests find it running.
        Backend.stop()
        try {
            assertTrue((service.getPersonalInfo() as ApiResult.Error).exception is NetworkError)
        } finally {
            Backend.start()
        }
    }

    /** An error answer without a JSON body (a bare 401, a gateway's page) keeps its HTTP status. */
    @Test
    fun anErrorWithoutAJsonBodyKeepsItsHttpStatus() {
        // An empty anonymous subclass is enough to call parseError without building a service.
        val helper = object : ApiCallHelper() {}
        assertTrue(helper.parseError(Response.error<Any>(401, "".toResponseBody())) is UnauthorizedError)
        assertEquals(502, helper.parseError(Response.error<Any>(502, "<html>Bad gateway</html>".toResponseBody())).code)
    }
}
