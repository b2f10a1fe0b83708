// Stands in for the Melvovan app's backend: shifts and their actions, shift/job requests, off-schedule
// ("BelteRa") shifts, schedule, missed punches, time off, notifications, video calls and chat.
package backend

import backend.Backend.add
import backend.Backend.all
import backend.Backend.find
import backend.Backend.fmt
import backend.Backend.mine
import backend.Backend.msg
import backend.Backend.newId
import backend.Backend.now
import backend.Backend.obj
import backend.Backend.on
import backend.Backend.page
import backend.Backend.parse
import backend.Backend.str
import backend.Backend.today
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date
import kotlin.math.*

object WorkRoutes {
    private const val TS = "yyyy-MM-dd HH:mm:ss"

    /** A shift by its own id, or as the app addresses one from a list: its agency shift, else its position, else its id. */
    private fun shiftOf(id: String): JsonObject = all("shifts").map { it.asJsonObject }
        .firstOrNull { str(it, "id") == id || (str(it, "agency_shift") ?: str(it, "position_id")) == id } ?: throw Fail(404, "Shift not found")
    fun assignment(r: Req, shiftId: String) = mine(r, "shift_actions").firstOrNull { str(it, "shift_id") == shiftId }
    private fun assign(r: Req, shiftId: String, status: String) =
        (assignment(r, shiftId) ?: add(r, "shift_actions", obj("shift_id" to shiftId, "meal_consumed" to 0))).also { it.addProperty("status", status) }

    /** A "yyyy-MM-dd HH:mm:ss" time as the app reads stored punch times ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); other forms stay. */
    private fun iso(text: String) = parse(TS, text)?.let { fmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", it) } ?: text
    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" text read in a time zone. */
    private fun at(text: String?, zone: String?) = text?.let { runCatching { java.text.SimpleDateFormat(TS).apply { timeZone = java.util.TimeZone.getTimeZone(zone ?: "UTC") }.parse(it).time }.getOrNull() }

    private fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 3958.8 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    /** A shift as the signed-in nurse sees it: its own status, clock times, flags and distance. */
    fun shiftView(r: Req, s: JsonObject): JsonObject {
        val v = s.deepCopy()
        val a = assignment(r, str(s, "id")!!)
        val status = a?.let { str(it, "status") } ?: "OPEN"
        val zone = str(s, "timezone")
        val nowMs = System.currentTimeMillis()
        val start = at(str(s, "shift_start"), zone) ?: nowMs
        v.addProperty("status", status)
        v.addProperty("server_time", fmt(TS, zone = zone ?: "UTC"))
        v.add("clock_in_time", a?.get("clock_in_time")); v.add("clock_out_time", a?.get("clock_out_time"))
        v.addProperty("meal_time_consumed", a?.get("meal_consumed")?.asInt ?: 0)
        v.addProperty("clocked_in", a?.has("clock_in_time") == true && !a["clock_in_time"].isJsonNull)
        v.addProperty("clocked_out", status == "COMPLETED")
        // Another of the nurse's shifts running keeps this one's list action off (ShiftsAdapter).
        val otherRunning = mine(r, "shift_actions").any { str(it, "shift_id") != str(s, "id") && str(it, "status") == "ONGOING" }
        v.addProperty("is_shift_going", otherRunning)
        v.addProperty("is_shift_active", otherRunning)
        v.addProperty("clock_in_shift", status == "ASSIGNED")
        v.addProperty("clock_out_shift", status == "ONGOING" && a?.has("meal_start") != true)
        v.addProperty("take_meal_break", status == "ONGOING" && a?.has("meal_start") != true)
        v.addProperty("resume", a?.has("meal_start") == true)
        v.addProperty("is_clock_in_time_reached", nowMs >= start - 30 * 60_000)
        if (!v.has("is_off_schedule")) v.addProperty("is_off_schedule", false)
        val lat = r.q("lat")?.toDoubleOrNull(); val lng = r.q("lng")?.toDoubleOrNull()
        val addr = s.getAsJsonObject("address")
        if (lat != null && lng != null && addr != null) v.addProperty("distance", Math.round(miles(lat, lng, addr["latitude"].asDouble, addr["longitude"].asDouble) * 10) / 10.0)
        a?.let { x ->
            val inMs = at(str(x, "clock_in_time"), zone)
            if (inMs != null) {
                val worked = ((at(str(x, "clock_out_time"), zone) ?: nowMs) - inMs) / 1000 - (x["meal_consumed"]?.asLong ?: 0)
                val rate = Backend.num(s, "rate")
                v.addProperty("hours_worked", (worked / 3600.0).toString())
                v.add("pay_stats", obj("shift_earning" to worked / 3600.0 * rate, "shift_rate" to rate, "total_pay" to worked / 3600.0 * rate, "is_tax_calculated" to false))
            }
        }
        return v
    }

    /** The actions open to the nurse on a shift (the Action model). */
    fun actionView(r: Req, s: JsonObject): JsonObject {
        val v = shiftView(r, s)
        val status = str(v, "status")
        val creds = mine(r, "credentials")
        val missing = creds.filter { str(it, "requirement_type") == "MANDATORY" && str(it, "status") != "APPROVED" }
        val a = assignment(r, str(s, "id")!!)
        return obj("status" to status, "timezone_synced_shift_start_time" to str(s, "shift_start"), "timezone_synced_shift_end_time" to str(s, "shift_end"),
            "server_time" to str(v, "server_time"), "timezone" to str(s, "timezone"), "apply" to (status == "OPEN"),
            "withdraw" to (status == "APPLIED" || status == "ASSIGNED" && !v["is_clock_in_time_reached"].asBoolean), "clock_in" to (status == "ASSIGNED"), "meal" to (status == "ONGOING" && a?.has("meal_start") != true),
            "clock_out" to (status == "ONGOING"), "hours" to str(v, "hours_worked")?.toFloatOrNull(),
            "clock_in_time" to a?.let { str(it, "clock_in_time") }, "is_credential_complete" to missing.isEmpty(), "user_id" to r.uid,
            "meal_stats" to obj("meal_time" to (str(s, "meal_time")?.toLongOrNull() ?: 0L) * 60, "time_consumed" to (a?.get("meal_consumed")?.asLong ?: 0L)),
        ).apply {
            add("delta_credentials", obj("nurse_state_id" to r.user!!.getAsJsonObject("address")?.let { str(it, "state") }, "facility_state_id" to str(s, "facility_id"), "agency_state_id" to null).apply {
                add("nurse_credentials", Backend.arr(missing)); add("approved_credentials", Backend.arr(creds.filter { str(it, "status") == "APPROVED" }))
                // The shift's own requirements (_credentials) that the nurse has not had approved.
                add("additional_credentials", Backend.arr(creds.filter { c -> str(c, "status") != "APPROVED" && s["_credentials"]?.asJsonArray?.any { it.asString == str(c, "credential_id") } == true }))
            })
        }
    }

    private fun act(r: Req, s: JsonObject, action: String): String {
        val id = str(s, "id")!!
        val status = assignment(r, id)?.let { str(it, "status") } ?: "OPEN"
        val zone = str(s, "timezone")
        val local = fmt(TS, zone = zone ?: "UTC")
        fun need(vararg ok: String) { if (status !in ok) throw Fail(422, "You can not ${action.replace('_', ' ')} this shift while it is ${status.lowercase()}.") }
        when (action) {
            "apply" -> {
                need("OPEN")
                if ((at(str(s, "shift_end"), zone) ?: 0) < System.currentTimeMillis()) throw Fail(422, "This shift has already ended.")
                if (mine(r, "credentials").any { str(it, "requirement_type") == "MANDATORY" && str(it, "status") != "APPROVED" })
                    throw Fail(422, "Please complete your credentials to apply for this shift.")
                val clash = mine(r, "shift_actions").filter { str(it, "status") in listOf("APPLIED", "ASSIGNED", "ONGOING") }.map { shiftOf(str(it, "shift_id")!!) }
                    .firstOrNull { str(it, "shift_start")!! < str(s, "shift_end")!! && str(s, "shift_start")!! < str(it, "shift_end")!! }
                if (clash != null) throw Fail(422, "You already have a shift at this time.")
                assign(r, id, if (s["auto_assign"]?.asBoolean == true) "ASSIGNED" else "APPLIED"); return "Applied for the shift."
            }
            "accept" -> { need("OPEN", "APPLIED"); assign(r, id, "ASSIGNED")
                mine(r, "shift_requests").filter { str(it, "shift_id") == id }.forEach { it.addProperty("status", "ACCEPTED") }; return "Shift accepted." }
            "withdraw" -> { need("APPLIED", "ASSIGNED"); assign(r, id, "OPEN"); return "Withdrawn from the shift." }
            "clock_in" -> { need("ASSIGNED"); assign(r, id, "ONGOING").addProperty("clock_in_time", local); return "Clocked in." }
            // The map and the list send meal_start and resume; the notification's meal action toggles.
            "meal", "meal_start", "resume" -> {
                need("ONGOING")
                val a = assignment(r, id)!!
                if (action != "meal" && a.has("meal_start") != (action == "resume")) throw Fail(422, if (action == "resume") "No meal break running." else "The meal break has already started.")
                return if (a.has("meal_start")) {
                    a.addProperty("meal_consumed", a["meal_consumed"].asLong + (System.currentTimeMillis() - a.remove("meal_start").asLong) / 1000); "Meal break ended."
                } else if (r.bool("from_user") != false) { a.addProperty("meal_start", System.currentTimeMillis()); "Meal break started." } else "No meal break running."
            }
            "clock_out" -> {
                need("ONGOING")
                val a = assign(r, id, "COMPLETED")
                a.remove("meal_start")?.let { a.addProperty("meal_consumed", a["meal_consumed"].asLong + (System.currentTimeMillis() - it.asLong) / 1000) }
                a.addProperty("clock_out_time", local); r.b("message")?.let { a.addProperty("message", it) }; return "Clocked out."
            }
            else -> throw Fail(422, "Unknown action $action.")
        }
    }

    private fun schedShift(s: JsonObject) = obj("id" to str(s, "id"), "title" to str(s, "title"), "facility_name" to str(s, "facility_name"),
        "start_date" to str(s, "shift_start")!!.take(10), "start_time" to str(s, "shift_start")!!.drop(11), "end_date" to str(s, "shift_end")!!.take(10),
        "end_time" to str(s, "shift_end")!!.drop(11), "timezone" to str(s, "timezone"), "job_title_name" to str(s, "job_title"),
        "job_title_code" to (s["job_title_code"]?.asInt ?: 0), "rate" to Backend.num(s, "rate"), "meal_time" to (str(s, "meal_time")?.toIntOrNull() ?: 0),
        "distance" to Backend.num(s, "distance")).apply { add("facility_address", s["address"]) }

    private fun myShifts(r: Req, vararg statuses: String) = mine(r, "shift_actions").filter { statuses.isEmpty() || str(it, "status") in statuses }.map { shiftOf(str(it, "shift_id")!!) }

    private fun answerRequest(r: Req, req: JsonObject, accept: Boolean) {
        if (str(req, "status") != "PENDING") throw Fail(422, "This request has already been answered.")
        req.addProperty("status", if (accept) "ACCEPTED" else "REJECTED")
        if (accept) str(req, "shift_id")?.let { assign(r, it, "ASSIGNED") }
    }

    private fun facilityLocation(r: Req): JsonObject {
        val a = all("facilities").map { it.asJsonObject }.firstOrNull { str(it, "id") == str(r.user!!, "_facility_id") }?.getAsJsonObject("address")
        return obj("latitude" to (a?.get("latitude")?.asDouble ?: 0.0), "longitude" to (a?.get("longitude")?.asDouble ?: 0.0), "radius" to (a?.get("radius")?.asInt ?: 200))
    }

    private fun layers(r: Req, date: String) = mine(r, "belte_ra_units").flatMap { u -> u.getAsJsonArray("first_active_layer").map { l ->
        l.asJsonObject.deepCopy().apply { addProperty("start_datetime", "${date}T${str(this, "start_time")}"); addProperty("end_datetime", "${date}T${str(this, "end_time")}"); addProperty("_unit", str(u, "id")) } } }

    private fun belteRa(r: Req, date: String, shiftId: String?, position: String?, applicant: String?) = obj(
        "off_schedule_applicant" to applicant, "off_schedule_availability" to (applicant == null), "off_schedule_shift_position" to position,
    ).apply { add("off_schedule_shift", shiftId?.let { shiftView(r, shiftOf(it)) }); add("facility_location", facilityLocation(r)) }

    fun register() {
        on("GET", "nurse/shifts") { r ->
            val nowMs = System.currentTimeMillis()
            var list = all("shifts").map { shiftView(r, it.asJsonObject) }.filter { (at(str(it, "shift_end"), str(it, "timezone")) ?: 0) > nowMs && it["is_off_schedule"]?.asBoolean != true }
            // The shifts tabs: "all" lists the nurse's own applied/assigned/ongoing shifts, "filtered" the completed ones; "search" browses open shifts.
            // Browse leaves out the nurse's running shift, which it takes no actions on (My Shifts and Home offer it).
            when (r.q("scope")) { "all" -> list = myShifts(r, "APPLIED", "ASSIGNED", "ONGOING").map { shiftView(r, it) }; "filtered" -> list = myShifts(r, "COMPLETED").map { shiftView(r, it) }
                else -> list = list.filter { str(it, "status") != "ONGOING" } }
            // The lists read the app's words: an assigned shift is ACCEPTED, an applied one PENDING (ShiftsAdapter).
            list.forEach { v -> mapOf("ASSIGNED" to "ACCEPTED", "APPLIED" to "PENDING")[str(v, "status")]?.let { v.addProperty("status", it) } }
            r.q("start_date")?.let { d -> list = list.filter { str(it, "shift_start")!!.take(10) >= d.take(10) } }
            r.q("end_date")?.let { d -> list = list.filter { str(it, "shift_start")!!.take(10) <= d.take(10) } }
            r.q("lowest_rate")?.toDoubleOrNull()?.let { v -> list = list.filter { Backend.num(it, "rate") >= v } }
            r.q("highest_rate")?.toDoubleOrNull()?.let { v -> list = list.filter { Backend.num(it, "rate") <= v } }
            r.q("distance")?.toDoubleOrNull()?.takeIf { r.q("lat") != null }?.let { v -> list = list.filter { Backend.num(it, "distance") <= v } }
            r.q("job_title")?.let { v -> list = list.filter { str(it, "job_title_id") == v || str(it, "job_title") == v } }
            r.q("pay_type")?.let { v -> list = list.filter { str(it, "pay_type").equals(v, true) } }
            r.q("search")?.let { v -> list = list.filter { listOf("title", "facility_name", "department", "job_title").any { k -> str(it, k)?.contains(v, true) == true } } }
            list = when (r.q("sort")) {
                "rate" -> list.sortedByDescending { Backend.num(it, "rate") }
                "distance" -> list.sortedBy { Backend.num(it, "distance") }
                else -> list.sortedBy { str(it, "shift_start") }
            }
            page(r, list)
        }
        on("GET", "nurse/shifts/nearby") { r ->
            val from = r.q("start_date")?.take(10) ?: today(); val to = r.q("end_date")?.take(10) ?: from
            myShifts(r, "APPLIED", "ASSIGNED", "ONGOING", "COMPLETED").filter { str(it, "shift_start")!!.take(10) in from..to }.sortedBy { str(it, "shift_start") }.map { shiftView(r, it) }
                // The home rows: an assigned shift is UPCOMING, then ONGOING once clock-in is open (its Clock In);
                // a clocked-in one is ACTIVE (its break and Clock Out).
                .onEach { v -> when (str(v, "status")) { "ONGOING" -> v.addProperty("status", "ACTIVE")
                    "ASSIGNED" -> v.addProperty("status", if (v["is_clock_in_time_reached"].asBoolean) "ONGOING" else "UPCOMING") } }
        }
        on("GET", "nurse/shifts/{id}") { r -> shiftView(r, shiftOf(r.p("id"))) }
        on("GET", "nurse/shifts/{id}/action") { r -> actionView(r, shiftOf(r.p("id"))) }
        on("POST", "nurse/shifts/{id}/action") { r ->
            val s = shiftOf(r.p("id"))
            val message = act(r, s, r.need("action"))
            obj("message" to message).apply { add("action_res", actionView(r, s)) }
        }
        on("GET", "nurse/shift-requests") { r ->
            // The in-house list sends the chosen day (yyyy-MM-dd) under "status": that day's requests.
            val (days, statuses) = r.qs("status").partition { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) }
            // With no status asked for (a day, or the agency list), the requests still to answer.
            page(r, mine(r, "shift_requests").filter { str(it, "status") in statuses.ifEmpty { listOf("PENDING") } }.filter { days.isEmpty() || str(it, "start_date") in days }
                .filter { r.q("past") == null || (str(it, "start_date")!! < today()) == (r.q("past") == "true") }
                .sortedBy { str(it, "start_date") + str(it, "start_time") })
        }
        on("PUT", "nurse/shift-requests/{id}") { r ->
            val status = r.need("status").uppercase()
            if (status !in listOf("ACCEPTED", "REJECTED")) throw Fail(422, "Status must be ACCEPTED or REJECTED.")
            answerRequest(r, find(r, "shift_requests", r.p("id")), status == "ACCEPTED"); msg("Shift request ${status.lowercase()}.")
        }
        on("GET", "nurse/belte-ra/departments") { r -> mine(r, "belte_ra_units").map { obj("id" to str(it, "id"), "name" to str(it, "name"), "is_active" to it["is_active"].asBoolean) } }
        on("GET", "nurse/belte-ra/shifts") { r ->
            val date = r.q("date") ?: throw Fail(422, "date is required")
            val app = mine(r, "belte_ra_applications").firstOrNull { str(it, "date") == date.take(10) }
            belteRa(r, date, app?.let { str(it, "shift_id") }, app?.let { str(it, "shift_position_id") }, app?.let { str(it, "id") })
        }
        on("GET", "nurse/belte-ra/unassigned") { r ->
            val date = r.q("date")?.take(10) ?: throw Fail(422, "date is required")
            mine(r, "belte_ra_units").filter { r.q("department_id") == null || str(it, "id") == r.q("department_id") }.map { u ->
                u.deepCopy().apply { add("first_active_layer", Backend.arr(layers(r, date).filter { str(it, "_unit") == str(u, "id") })) }
            }
        }
        on("GET", "nurse/belte-ra/openings") { r ->
            val date = r.q("date")?.take(10) ?: throw Fail(422, "date is required")
            val taken = mine(r, "belte_ra_applications").firstOrNull { str(it, "date") == date }
            layers(r, date).filter { str(it, "id") == r.q("layer_id") }.map { belteRa(r, date, taken?.let { str(it, "shift_id") }, str(it, "id"), taken?.let { str(it, "id") }) }
        }
        on("POST", "nurse/belte-ra/apply") { r ->
            // The picked row: its layer (master_schedule_id) within the unit's opening for the day.
            val date = r.need("date").take(10)
            val position = r.need("master_schedule_id")
            if (mine(r, "belte_ra_applications").any { str(it, "date") == date }) throw Fail(422, "You already picked a shift for this day.")
            val layer = layers(r, date).firstOrNull { str(it, "id") == position } ?: throw Fail(404, "Shift position not found")
            val unit = find(r, "belte_ra_units", str(layer, "_unit")!!)
            val fac = all("facilities").map { it.asJsonObject }.firstOrNull { str(it, "id") == str(r.user!!, "_facility_id") }
            val shift = add(null, "shifts", obj("facility_id" to fac?.let { str(it, "id") }, "title" to str(layer, "title"), "department" to str(unit, "name"),
                "facility_name" to fac?.let { str(it, "name") }, "shift_start" to str(layer, "start_datetime")!!.replace('T', ' '), "shift_end" to str(layer, "end_datetime")!!.replace('T', ' '),
                "timezone" to (fac?.let { str(it, "timezone") } ?: "UTC"), "rate" to Backend.num(unit, "rate"), "meal_time" to "30", "hours" to "8",
                "job_title" to str(r.user!!, "job_title_name"), "job_title_code" to 0, "labor_category_code" to 0, "description" to "Off-schedule shift",
                "is_off_schedule" to true, "_owner" to r.uid).apply { add("address", fac?.get("address")) })
            assign(r, str(shift, "id")!!, "ASSIGNED")
            val app = add(r, "belte_ra_applications", obj("date" to date, "shift_id" to str(shift, "id"), "shift_position_id" to str(shift, "id"), "layer_id" to position))
            // The app clocks in on the returned position: the off-schedule shift made for it.
            obj("shift_applicant_id" to str(app, "id"), "shift_position_id" to str(shift, "id"))
        }
        on("GET", "nurse/schedule/calendar") { r ->
            val ym = "${r.q("year")}-${r.q("month")?.padStart(2, '0')}"
            obj().apply {
                add("shifts", Backend.arr(myShifts(r, "ASSIGNED", "ONGOING", "COMPLETED").filter { str(it, "shift_start")!!.startsWith(ym) }.map(::schedShift)))
                add("pto", Backend.arr(mine(r, "pto").filter { str(it, "from_date")!!.startsWith(ym) || str(it, "to_date")!!.startsWith(ym) }))
            }
        }
        on("GET", "nurse/schedule/shifts") { r -> r.qs("ids").map { schedShift(shiftOf(it)) } }
        on("GET", "nurse/facility") { r ->
            val key = if (r.q("type") == "agency") "_agency_id" else "_facility_id"
            val id = str(r.user!!, key) ?: throw Fail(404, "No ${r.q("type")} linked to this profile")
            find(r, "facilities", id)
        }
        on("GET", "nurse/job-requests") { r -> mine(r, "job_requests") }
        on("POST", "nurse/job-requests/{id}") { r ->
            val jr = find(r, "job_requests", r.p("id"))
            val status = r.need("status")
            if (status !in listOf("APPROVED", "REJECTED")) throw Fail(422, "Status must be APPROVED or REJECTED.")
            if (str(jr, "status") != "PENDING") throw Fail(422, "This job request has already been answered.")
            jr.addProperty("status", status)
            if (status == "APPROVED") r.user!!.addProperty("_facility_id", str(jr, "facility_id"))
            obj("message" to "Job request ${status.lowercase()}.").apply { add("profile", AuthRoutes.personal(r.user!!)) }
        }

        // ---- missed punches ----
        val punches = { r: Req -> page(r, mine(r, "missed_punches").filter { str(it, "status") == r.q("type") }
            .filter { r.q("sub_type") == null || str(it, "shift_date")?.startsWith(r.q("sub_type")!!) == true }.sortedByDescending { str(it, "created_at") }) }
        on("GET", "nurse/missed-punches", handler = punches)
        on("GET", "nurse/missed-punches/shifts") { r ->
            val date = r.q("date")?.take(10) ?: throw Fail(422, "date is required")
            myShifts(r, "ASSIGNED", "ONGOING", "COMPLETED").filter { str(it, "shift_start")!!.startsWith(date) }.map { s ->
                val a = assignment(r, str(s, "id")!!)!!
                obj("id" to str(s, "id"), "facility_id" to str(s, "facility_id"), "is_approved_by_supervisor" to false, "supervisor" to "", "is_approved_by_hr" to false,
                    "status" to str(a, "status"), "clock_in_datetime" to (str(a, "clock_in_time") ?: str(s, "shift_start")), "clock_out_datetime" to (str(a, "clock_out_time") ?: str(s, "shift_end")),
                    "shift_date" to date, "shift_title" to str(s, "title"), "total_hours_worked" to "0", "created_at" to str(s, "shift_start"),
                    "shift_id" to str(s, "id"), "shift_status" to str(a, "status"), "is_rotational" to false, "is_assigned" to true, "is_auto_clock_out" to false,
                    "clock_in_time" to str(a, "clock_in_time")?.let { iso(it) }, "clock_out_time" to str(a, "clock_out_time")?.let { iso(it) },
                    "start_date" to date, "start_time" to str(s, "shift_start")!!.drop(11), "end_date" to str(s, "shift_end")!!.take(10), "end_time" to str(s, "shift_end")!!.drop(11),
                    "is_off_schedule" to (s["is_off_schedule"]?.asBoolean ?: false), "shift_duration" to ((at(str(s, "shift_end"), null)!! - at(str(s, "shift_start"), null)!!) / 1000).toString())
            }
        }
        on("GET", "nurse/missed-punches/supervisors") { r -> mine(r, "supervisors") }
        on("GET", "nurse/missed-punches/{id}") { r -> find(r, "missed_punches", r.p("id")) }
        on("GET", "nurse/missed-punches/{id}/history") { r ->
            val p = find(r, "missed_punches", r.p("id"))
            p.getAsJsonArray("_history")?.lastOrNull() ?: obj("id" to str(p, "id"), "history_date" to str(p, "created_at"), "clock_in_time" to str(p, "clock_in_datetime"), "clock_out_time" to str(p, "clock_out_datetime"))
        }
        on("POST", "nurse/missed-punches") { r ->
            val sup = mine(r, "supervisors").firstOrNull { str(it, "id") == r.b("supervisor_id") } ?: throw Fail(422, "Please select a supervisor.")
            val inAt = r.need("clock_in"); val outAt = r.need("clock_out")
            val secs = listOf(TS, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", "HH:mm", "hh:mm a").firstNotNullOfOrNull { f -> parse(f, inAt)?.let { a -> parse(f, outAt)?.let { b -> (b.time - a.time) / 1000 } } }
            if (secs != null && secs <= 0) throw Fail(422, "Clock out must be after clock in.")
            val date = (r.b("date") ?: r.b("time") ?: inAt).take(10)
            // The shift the request is for: the nurse's shift that day the clock-in falls in, else that day's first.
            val shift = myShifts(r, "ASSIGNED", "ONGOING", "COMPLETED").filter { str(it, "shift_start")!!.startsWith(date) }
                .let { day -> day.firstOrNull { inAt in str(it, "shift_start")!!..str(it, "shift_end")!! } ?: day.firstOrNull() }
            add(r, "missed_punches", obj("facility_id" to str(r.user!!, "_facility_id").orEmpty(), "is_approved_by_supervisor" to false, "supervisor_action_at" to null,
                "supervisor" to str(sup, "full_name"), "is_approved_by_hr" to false, "hr_action_at" to null, "hr_profile" to null, "status" to "PENDING",
                "clock_in_datetime" to iso(inAt), "clock_out_datetime" to iso(outAt), "shift_date" to date, "shift_title" to (shift?.let { str(it, "title") } ?: "Missed punch $date"),
                "total_hours_worked" to (secs ?: 0).toString(), "created_at" to fmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "notes" to (r.b("remarks") ?: r.b("reason_id")),
                "supervisor_id" to str(sup, "id"), "start_date" to date, "end_date" to date, "is_off_schedule" to false, "shift_duration" to (secs ?: 0).toString()))
            msg("Missed punch request submitted.")
        }
        on("PUT", "nurse/missed-punches/{id}") { r ->
            val p = find(r, "missed_punches", r.p("id"))
            val status = r.b("status")
            if (status != null && status !in listOf("WITHDRAWN", "CONFIRMED")) throw Fail(422, "Status must be WITHDRAWN or CONFIRMED.")
            if (str(p, "status") != "PENDING") throw Fail(422, "This request can no longer be changed.")
            if (status == null) { // an edit: the supervisor, the notes and the punches
                val sup = mine(r, "supervisors").firstOrNull { str(it, "id") == r.b("supervisor_id") } ?: throw Fail(422, "Please select a supervisor.")
                p.addProperty("supervisor_id", str(sup, "id")); p.addProperty("supervisor", str(sup, "full_name")); p.addProperty("notes", r.b("remarks"))
                p.addProperty("clock_in_datetime", iso(r.need("clock_in"))); p.addProperty("clock_out_datetime", iso(r.need("clock_out"))); msg("Request updated.")
            } else { p.addProperty("status", status); msg("Request ${status.lowercase()}.") }
        }

        // ---- time off ----
        on("GET", "nurse/pto/balance") { r ->
            val accrued = r.user!!["_pto_accrued"]?.asFloat ?: 0f
            val used = mine(r, "pto").filter { str(it, "status") in listOf("PENDING", "APPROVED") }.sumOf { it["duration"].asDouble }.toFloat()
            obj("available" to accrued - used, "consumed" to used, "accured" to accrued)
        }
        on("GET", "nurse/pto/history") { r -> mine(r, "pto").filter { str(it, "from_date")!!.startsWith(r.q("year") ?: "") }.sortedByDescending { str(it, "from_date") } }
        on("GET", "nurse/pto/{id}") { r -> find(r, "pto", r.p("id")) }
        on("POST", "nurse/pto") { r ->
            val from = r.need("start_date"); val to = r.b("end_date") ?: from
            val a = parse("yyyy-MM-dd", from) ?: throw Fail(422, "Please select a valid start date.")
            val b = parse("yyyy-MM-dd", to) ?: throw Fail(422, "Please select a valid end date.")
            if (b.before(a)) throw Fail(422, "End date can not be before start date.")
            val sh = r.b("start_half") ?: "FULL_DAY"; val eh = r.b("end_half") ?: "FULL_DAY"
            var days = ((b.time - a.time) / 86_400_000 + 1).toFloat()
            if (sh != "FULL_DAY") days -= 0.5f
            if (eh != "FULL_DAY" && to != from) days -= 0.5f
            val accrued = r.user!!["_pto_accrued"]?.asFloat ?: 0f
            val used = mine(r, "pto").filter { str(it, "status") in listOf("PENDING", "APPROVED") }.sumOf { it["duration"].asDouble }.toFloat()
            if (days > accrued - used) throw Fail(422, "Insufficient leave balance.")
            add(r, "pto", obj("requested_date" to today(), "from_date" to from, "to_date" to to, "duration" to days, "reason" to r.b("message").orEmpty(),
                "status" to "PENDING", "approver" to "", "feedback" to "", "action_taken_date" to "", "start_type" to sh, "end_type" to eh))
            msg("Time off requested.")
        }
        on("DELETE", "nurse/pto/{id}") { r ->
            val p = find(r, "pto", r.p("id"))
            if (str(p, "status") != "PENDING") throw Fail(422, "Only pending requests can be cancelled.")
            p.addProperty("status", "CANCELLED"); p.addProperty("action_taken_date", today()); msg("Time off request cancelled.")
        }

        // ---- notifications ----
        on("GET", "nurse/notifications") { r -> page(r, mine(r, "notifications").sortedByDescending { str(it, "created_at") }) }
        on("GET", "nurse/notifications/count") { r -> obj("total_notifications" to mine(r, "notifications").count { !it["is_read"].asBoolean }) }
        on("PUT", "nurse/notifications") { r ->
            val ids = r.json.getAsJsonArray("ids")?.map { it.asString }.orEmpty()
            val read = r.bool("is_read") ?: true
            mine(r, "notifications").filter { ids.isEmpty() || str(it, "id") in ids }.forEach { it.addProperty("is_read", read) }
            msg("Notifications updated.")
        }
        on("PUT", "nurse/notifications/{id}/consent") { r ->
            // The shift-request list and the request's push answer with the request's own id.
            mine(r, "shift_requests").firstOrNull { str(it, "id") == r.p("id") }?.let { answerRequest(r, it, r.bool("is_accept") == true); return@on msg(if (r.bool("is_accept") == true) "Accepted." else "Declined.") }
            val n = find(r, "notifications", r.p("id"))
            r.bool("is_read")?.let { n.addProperty("is_read", it) }
            val p = n.getAsJsonObject("payload")
            if (str(p, "type")?.contains("SHIFT_REQUEST") == true) str(p, "type_id")?.let { answerRequest(r, find(r, "shift_requests", it), r.bool("is_accept") == true) }
            msg(if (r.bool("is_accept") == true) "Accepted." else "Declined.")
        }

        // ---- video and chat ----
        on("GET", "nurse/video/{id}/token") { r ->
            val call = mine(r, "video_calls").firstOrNull { str(it, "id") == r.p("id") } ?: add(r, "video_calls", obj("id" to r.p("id"), "status" to "RINGING"))
            obj("token" to "video-${str(call, "id")}-${r.uid}")
        }
        on("POST", "nurse/video/{room}/action") { r ->
            val action = r.q("action") ?: throw Fail(422, "action is required")
            val call = mine(r, "video_calls").firstOrNull { str(it, "id") == r.p("room") } ?: add(r, "video_calls", obj("id" to r.p("room")))
            call.addProperty("status", action.uppercase()); call.addProperty("updated_at", now()); msg("Call $action.")
        }
        on("GET", "nurse/chat/token") { r -> obj("token" to "chat-${r.uid}-${newId("chat").substringAfter('-')}", "expiry" to fmt("yyyy-MM-dd'T'HH:mm:ss", Date(System.currentTimeMillis() + 3_600_000))) }
        on("POST", "nurse/chat/conversations") { r ->
            val type = r.b("type") ?: "NURSE_MELVOVAN" // no agency or facility: the support desk
            if (type !in listOf("NURSE_FACILITY", "NURSE_MELVOVAN", "NURSE_AGENCY")) throw Fail(422, "Unknown conversation type.")
            val with = r.b("id") ?: type
            if (type != "NURSE_MELVOVAN" && all("facilities").none { str(it.asJsonObject, "id") == with }) throw Fail(422, "No facility or agency has this id.")
            mine(r, "conversations").firstOrNull { str(it, "_type") == type && str(it, "_with") == with }
                ?: add(r, "conversations", obj("sid" to "CH" + newId("conv").filter { it.isDigit() } + r.uid.filter { it.isDigit() }, "_type" to type, "_with" to with,
                    "friendly_name" to (all("facilities").map { it.asJsonObject }.firstOrNull { str(it, "id") == with }?.let { str(it, "name") } ?: "Melvovan support")), "sid")
        }
    }
}
