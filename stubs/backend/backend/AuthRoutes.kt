// Stands in for the Melvovan app's backend: sign-in, OTP, password, profile, devices and lookup lists.
package backend

import backend.Backend.add
import backend.Backend.all
import backend.Backend.arr
import backend.Backend.find
import backend.Backend.mine
import backend.Backend.msg
import backend.Backend.obj
import backend.Backend.on
import backend.Backend.str
import backend.Backend.users
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object AuthRoutes {
    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    fun byEmail(email: String?) = users().filter { str(it, "email").equals(email, ignoreCase = true) && email != null }
    fun byPhone(cc: String?, mobile: String?) = users().filter { str(it, "mobile") == mobile && mobile != null && (cc == null || str(it, "country_code")?.removePrefix("+") == cc.removePrefix("+")) }

    private fun email(r: Req): String = r.need("email").trim().also { if (!EMAIL.matches(it)) throw Fail(422, "Please provide a valid email address.") }
    private fun phone(r: Req): Pair<String, String> {
        val m = r.b("mobile")?.filter { it.isDigit() }
        if (m == null || m.length != 10) throw Fail(422, "Please provide a valid phone number.")
        return (r.b("country_code") ?: "+1") to m
    }
    private fun target(r: Req) = r.b("email")?.lowercase() ?: phone(r).let { "${it.first}|${it.second}" }
    private fun codeFor(u: JsonObject?) = u?.let { str(it, "_otp") } ?: str(Backend.state.getAsJsonObject("settings"), "default_otp")!!

    /** Opens an OTP session for an email or phone; the code is the user's seeded one (or settings.default_otp). */
    fun openOtp(target: String, user: JsonObject?): String =
        add(null, "otp_sessions", obj("target" to target, "_code" to codeFor(user), "verified" to false), "sid")["sid"].asString

    /** Checks "otp" against the session "otpCode" names (or the target's code when none is named); 422 "Wrong OTP!" else. */
    fun verifyOtp(r: Req, target: String, user: JsonObject?) {
        val otp = r.need("otp")
        val sid = r.b("otpCode")?.takeIf { it.isNotBlank() }
        val session = sid?.let { s -> all("otp_sessions").map { it.asJsonObject }.firstOrNull { str(it, "sid") == s && str(it, "target") == target } }
        val expected = if (sid != null) session?.let { str(it, "_code") } else codeFor(user)
        if (expected == null || otp != expected) throw Fail(422, "Wrong OTP!")
        session?.addProperty("verified", true)
    }

    fun personal(u: JsonObject): JsonObject = Backend.clean(u).asJsonObject

    fun auth(u: JsonObject, exists: Boolean = true) = obj(
        "token" to Backend.issue(u["id"].asString),
        "is_profile_complete" to (u["_profile_complete"]?.asBoolean ?: true),
        "is_credential_complete" to (u["_credential_complete"]?.asBoolean ?: true),
        "onboarding_step" to str(u, "onboarding_step"),
        "is_onboarding_completed" to (u["is_onboarding_completed"]?.asBoolean ?: true),
        "profile_exist" to exists,
    ).apply { add("profile", personal(u)) }

    private fun passwordLogin(r: Req): JsonObject {
        val email = email(r)
        val u = byEmail(email).firstOrNull() ?: throw Fail(404, "No account found for this email.")
        if (r.need("password") != str(u, "_password")) throw Fail(422, "Wrong Password!")
        device(u, r)
        return auth(u)
    }

    private fun device(u: JsonObject, r: Req) {
        val token = r.b("device_token") ?: return
        add(null, "devices", obj("id" to Backend.newId("device"), "_owner" to u["id"].asString, "device_type" to r.b("device_type"), "token" to token))
    }

    /** A new account for an email no account has, with its first password (register-with-email sign-in; first password set after the email OTP). */
    private fun emailSignUp(r: Req): JsonObject {
        val e = email(r); val p = r.need("password"); newPassword(p)
        val u = add(null, "users", obj("id" to Backend.newId("nurse"), "user_type" to "EN", "first_name" to null, "last_name" to null,
            "email" to e, "country_code" to null, "mobile" to null, "is_notification_enable" to true, "status" to "ACTIVE", "is_onboarding_completed" to false,
            "onboarding_step" to "1", "_password" to p, "_profile_complete" to false, "_credential_complete" to false, "_otp" to codeFor(null)))
        device(u, r); return auth(u, false)
    }

    private fun newPassword(p: String) { if (p.length < 8) throw Fail(422, "Password must be at least 8 characters.") }

    private fun verifiedSession(r: Req, email: String) {
        val sid = r.need("sid")
        all("otp_sessions").map { it.asJsonObject }.firstOrNull { str(it, "sid") == sid && str(it, "target") == email.lowercase() && it["verified"].asBoolean }
            ?: throw Fail(422, "Please verify the OTP first.")
    }

    fun register() {
        on("POST", "nurse/auth/login/check", open = true) { passwordLogin(it) }
        on("POST", "nurse/auth/signin", open = true) { r -> if (byEmail(email(r)).isEmpty()) emailSignUp(r) else passwordLogin(r) }
        on("POST", "nurse/auth/login", open = true) { passwordLogin(it) }
        on("POST", "nurse/auth/otp", open = true) { r ->
            val byMail = r.b("email") != null
            val u = if (byMail) byEmail(email(r)).firstOrNull() else phone(r).let { byPhone(it.first, it.second).firstOrNull() }
            obj("is_user_exists" to (u != null), "onboarding_step" to u?.let { str(it, "onboarding_step")?.toIntOrNull() },
                "onboarding_type" to (if (byMail) "EMAIL" else "MOBILE"), "otpCode" to openOtp(target(r), u))
        }
        val phoneVerify = { r: Req ->
            val (cc, m) = phone(r)
            val u = byPhone(cc, m).firstOrNull()
            verifyOtp(r, target(r), u)
            u ?: throw Fail(404, "No account found for this phone number.")
            device(u, r); auth(u)
        }
        on("POST", "nurse/auth/verify-account", open = true, phoneVerify)
        val phoneSignUp = { r: Req ->
            val (cc, m) = phone(r)
            val existing = byPhone(cc, m).firstOrNull()
            if (r.bool("is_verification") != false) verifyOtp(r, target(r), existing)
            val u = existing ?: add(null, "users", obj("id" to Backend.newId("nurse"), "user_type" to "EN", "first_name" to null, "last_name" to null,
                "email" to null, "country_code" to cc, "mobile" to m, "is_notification_enable" to true, "status" to "ACTIVE",
                "is_onboarding_completed" to false, "onboarding_step" to "1", "_profile_complete" to false, "_credential_complete" to false, "_otp" to codeFor(null)))
            device(u, r); auth(u, existing != null)
        }
        on("POST", "nurse/auth/signup", open = true, phoneSignUp)
        // The OTP screen's Verify after registering a number: the account is made as sign-up makes it.
        on("POST", "nurse/auth/account-status", open = true, phoneSignUp)
        val emailOtp = { r: Req ->
            val e = email(r)
            verifyOtp(r, e.lowercase(), byEmail(e).firstOrNull())
            r.user?.takeIf { str(it, "email") == null }?.addProperty("email", e)
            obj("message" to "Email verified.", "otpCode" to r.b("otpCode").orEmpty(), "otp_tp" to r.need("otp"), "status" to true)
        }
        on("POST", "nurse/auth/email/validate", open = true, emailOtp)
        on("POST", "nurse/auth/email/verify-otp", open = true, emailOtp)
        on("POST", "nurse/auth/email/exists", open = true) { r -> obj("is_user_exists" to byEmail(email(r)).isNotEmpty()) }
        val phoneOtp = { r: Req -> val (cc, m) = phone(r); obj("otpCode" to openOtp(target(r), byPhone(cc, m).firstOrNull() ?: r.user)) }
        on("POST", "nurse/auth/email/update-otp", open = true, phoneOtp)
        on("POST", "nurse/auth/mobile/otp", open = true, phoneOtp)
        on("POST", "nurse/auth/password/forgot", open = true) { r ->
            if (byEmail(email(r)).isEmpty()) throw Fail(404, "No account found for this email.")
            obj("success" to true)
        }
        on("POST", "nurse/auth/password/otp", open = true) { r ->
            val e = email(r)
            val u = byEmail(e).firstOrNull() ?: throw Fail(404, "No account found for this email.")
            obj("is_user_exists" to true, "onboarding_step" to str(u, "onboarding_step")?.toIntOrNull(), "onboarding_type" to "EMAIL", "otpCode" to openOtp(e.lowercase(), u))
        }
        on("POST", "nurse/auth/password/reset", open = true) { r ->
            val e = email(r); val p = r.need("password")
            verifiedSession(r, e); newPassword(p)
            byEmail(e).firstOrNull()?.addProperty("_password", p) ?: throw Fail(404, "No account found for this email.")
            obj("message" to "Password reset successfully.", "otpCode" to r.b("sid"), "otp_tp" to "", "status" to true)
        }
        on("POST", "nurse/auth/password/reset-all", open = true) { r ->
            val e = email(r); val p = r.need("password")
            verifiedSession(r, e); newPassword(p)
            val all = byEmail(e).ifEmpty { return@on emailSignUp(r) }
            all.forEach { it.addProperty("_password", p) }
            auth(all.first())
        }
        on("POST", "nurse/auth/otp/verify", open = true) { r ->
            val (cc, m) = phone(r)
            val u = byPhone(cc, m).firstOrNull() ?: throw Fail(404, "No account found for this phone number.")
            verifyOtp(r, target(r), u)
            auth(u)
        }
        on("POST", "nurse/auth/refresh-token") { r -> Backend.tokens.remove(r.token); auth(r.user!!) }
        on("POST", "nurse/auth/logout") { r -> Backend.tokens.remove(r.token); msg("Logged out successfully.") }
        on("POST", "nurse/auth/brabelia", open = true) { r ->
            // Signed out (from Contact admin), the admin-issued PIN itself names the nurse.
            val u = r.user ?: users().firstOrNull { str(it, "_master_pin") == r.b("token") } ?: throw Fail(422, "Wrong PIN!")
            if (r.need("token") != str(u, "_master_pin")) throw Fail(422, "Wrong PIN!")
            auth(u)
        }
        on("PUT", "nurse/auth/password") { r ->
            if (r.need("current_password") != str(r.user!!, "_password")) throw Fail(422, "Wrong Password!")
            val p = r.need("new_password"); newPassword(p)
            r.user!!.addProperty("_password", p); msg("Password changed successfully.")
        }
        on("GET", "nurse/app-version", open = true) { r ->
            Backend.state.getAsJsonObject("settings").getAsJsonObject("app_version").getAsJsonObject(r.q("platform") ?: "ANDROID")
                ?: throw Fail(404, "Unknown platform")
        }
        on("GET", "nurse/job-categories", open = true) { all("job_categories") }

        // ---- profile ----
        on("GET", "nurse/profile") { personal(it.user!!) }
        on("GET", "nurse/profiles") { r ->
            val me = r.user!!
            val statuses = r.qs("status")
            users().filter { u -> (str(u, "email") != null && str(u, "email").equals(str(me, "email"), true)) || (str(u, "mobile") != null && str(u, "mobile") == str(me, "mobile")) }
                .filter { statuses.isEmpty() || str(it, "status") in statuses }.filter { r.q("type") == null || str(it, "user_type") == r.q("type") }
                .map { u -> personal(u).apply {
                    addProperty("notification_count", all("notifications").map { it.asJsonObject }.count { str(it, "_owner") == u["id"].asString && !it["is_read"].asBoolean })
                    addProperty("emp_id", str(u, "emp_id").orEmpty())
                } }
        }
        on("POST", "nurse/profiles/{id}/switch") { r ->
            val me = r.user!!
            val other = users().firstOrNull { it["id"].asString == r.p("id") && (str(it, "email") == str(me, "email") || str(it, "mobile") == str(me, "mobile")) }
                ?: throw Fail(404, "Profile not found")
            auth(other)
        }
        on("PUT", "nurse/profile") { r ->
            val u = r.user!!
            val data = r.b("data")?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
            if (data.has("first_name") && str(data, "first_name").isNullOrBlank()) throw Fail(422, "First name is required.")
            if (data.has("last_name") && str(data, "last_name").isNullOrBlank()) throw Fail(422, "Last name is required.")
            for (k in listOf("first_name", "last_name", "dob", "gender", "labor_category", "job_title", "job_title_name", "address", "is_residence", "is_location_access", "is_notification_enable"))
                data[k]?.takeIf { !it.isJsonNull }?.let { u.add(k, it) }
            Backend.parse("d MMM yyyy", str(data, "dob"))?.let { u.addProperty("dob", Backend.fmt("yyyy-MM-dd", it)) } // the bank form sends it as shown
            r.file("image")?.let { u.addProperty("profile_photo", Backend.keep(it)) }
            personal(u)
        }
        val onboarding = { r: Req ->
            val u = r.user!!
            if (r.p("id") != r.uid) throw Fail(404, "Profile not found")
            r.file("image")?.let { u.addProperty("profile_photo", Backend.keep(it)) }
            for ((k, v) in r.json.entrySet()) when {
                k == "id" || k == "user_type" || k.startsWith("_") -> {}
                k == "address" && v.isJsonPrimitive -> u.add("address", JsonParser.parseString(v.asString))
                else -> u.add(k, v)
            }
            if (u.has("first_name") && u.has("address") && !u["address"].isJsonNull) u.addProperty("_profile_complete", true)
            personal(u)
        }
        on("PUT", "nurse/onboarding/{id}/image", handler = onboarding)
        on("PUT", "nurse/onboarding/{id}", handler = onboarding)
        on("POST", "nurse/profile/verify-field") { r ->
            val u = r.user!!
            val key = r.need("key")
            // The profile-setup wizard saves one step at a time: key = own id, mode = step field, otp = value.
            val step = mapOf("1" to "first_name", "2" to "last_name", "3" to "dob", "4" to "gender", "5" to "labor_category", "6" to "job_title")[r.b("mode")]
            if (key == r.uid && step != null) {
                u.addProperty(step, r.need("otp").trim()); u.addProperty("onboarding_step", r.b("mode")); return@on personal(u)
            }
            if (key !in listOf("email", "mobile", "country_code")) throw Fail(422, "This field can not be changed.")
            val value = r.need("new_value")
            val otp = r.need("otp")
            val ok = otp == codeFor(u) || all("otp_sessions").map { it.asJsonObject }.any { str(it, "_code") == otp && str(it, "target").orEmpty().endsWith(value.lowercase()) }
            if (!ok) throw Fail(422, "Wrong OTP!")
            u.addProperty(key, value); personal(u)
        }
        on("POST", "nurse/profile/otp") { r -> obj("otpCode" to openOtp((r.b("id") ?: r.uid).lowercase(), r.user)) }
        on("GET", "nurse/profile/address") { r -> r.user!!["address"]?.takeIf { !it.isJsonNull } ?: throw Fail(404, "Address not found") }
        on("PUT", "nurse/profile/address") { r ->
            if (r.b("address_line1").isNullOrBlank() || r.b("city").isNullOrBlank() || r.b("zipcode").isNullOrBlank()) throw Fail(422, "Please enter a complete address.")
            r.user!!.add("address", r.json); r.user!!.addProperty("_profile_complete", true); personal(r.user!!)
        }
        on("POST", "nurse/profile/sync") { personal(it.user!!) }
        on("PUT", "nurse/profile/notification-settings") { r ->
            r.b("location_enables")?.let { r.user!!.addProperty("is_location_access", it == "1" || it == "true") }
            r.b("notifications_enables")?.let { r.user!!.addProperty("is_notification_enable", it == "1" || it == "true") }
            msg("Settings updated.")
        }
        on("GET", "nurse/profile/financial-years") { r -> mine(r, "financial_years") }
        on("POST", "nurse/devices/tokens") { r ->
            val token = r.q("token") ?: throw Fail(422, "token is required")
            val ids = r.qs("ids")
            ids.forEach { id -> mine(r, "devices").firstOrNull { str(it, "id") == id }?.addProperty("token", token) ?: add(r, "devices", obj("id" to id, "token" to token)) }
            msg("Tokens saved.")
        }
        on("DELETE", "nurse/devices/{id}") { r -> Backend.remove("devices", find(r, "devices", r.p("id"))); msg("Device removed.") }
        on("GET", "nurse/counts/unread") { r -> mine(r, "notifications").count { !it["is_read"].asBoolean } }
        on("GET", "nurse/counts/pending") { r -> mine(r, "shift_requests").count { str(it, "status") == "PENDING" } }
        on("GET", "nurse/countries", open = true) { all("countries") }
        on("GET", "nurse/countries/{id}/states", open = true) { r -> arr(all("states").filter { it.asJsonObject["country"].asString == r.p("id") }) }
        on("GET", "nurse/server-time", open = true) { r -> Backend.fmt("yyyy-MM-dd HH:mm:ss", zone = r.q("timezone") ?: "UTC") }
    }
}
