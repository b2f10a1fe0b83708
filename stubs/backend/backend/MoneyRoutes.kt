// Stands in for the Melvovan app's backend: credentials, dependents and benefits, the bank account
// (transfers, card, KYC, check deposits), pay and instant credit, and reimbursements.
package backend

import backend.Backend.add
import backend.Backend.all
import backend.Backend.arr
import backend.Backend.find
import backend.Backend.keep
import backend.Backend.mine
import backend.Backend.money
import backend.Backend.msg
import backend.Backend.newId
import backend.Backend.now
import backend.Backend.num
import backend.Backend.obj
import backend.Backend.offsetPage
import backend.Backend.on
import backend.Backend.page
import backend.Backend.remove
import backend.Backend.str
import backend.Backend.today
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object MoneyRoutes {
    private fun amount(r: Req, key: String = "amount"): Double =
        r.b(key)?.replace(",", "")?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw Fail(422, "Please enter a valid amount.")

    private fun monthCounts(items: List<JsonObject>, key: String, from: String?, to: String?): List<JsonObject> =
        items.mapNotNull { str(it, key)?.take(10) }.filter { (from.isNullOrEmpty() || it >= from.take(10)) && (to.isNullOrEmpty() || it <= to.take(10)) }
            .groupBy { it.take(7) }.toSortedMap(reverseOrder()).map { (ym, l) -> obj("count" to l.size, "month" to ym.drop(5).toInt(), "year" to ym.take(4).toInt()) }

    private fun inRange(o: JsonObject, key: String, r: Req) = str(o, key).orEmpty().take(10).let { d ->
        (r.q("start_date") == null || d >= r.q("start_date")!!.take(10)) && (r.q("end_date") == null || d <= r.q("end_date")!!.take(10)) }

    // ---- credentials ----
    private fun document(r: Req, id: String): Pair<JsonObject, JsonObject> = mine(r, "credentials").firstNotNullOfOrNull { c ->
        c.getAsJsonArray("credential_data")?.map { it.asJsonObject }?.firstOrNull { str(it, "id") == id }?.let { c to it } } ?: throw Fail(404, "Document not found")

    private fun docAnswer(d: JsonObject) = obj("upload_data" to str(d, "upload_data"), "text_data" to str(d, "text_data"), "upload_data_thumbnail" to str(d, "upload_data_thumbnail")).apply { add("form_data", d["form_data"]) }

    // ---- benefits ----
    private fun plan(benefitId: String, planId: String): Pair<JsonObject, JsonObject> {
        val b = all("benefits").map { it.asJsonObject }.firstOrNull { str(it, "benefit_id") == benefitId } ?: throw Fail(404, "Benefit not found")
        val p = b.getAsJsonArray("plan_details").map { it.asJsonObject }.firstOrNull { str(it, "plan_id") == planId || str(it, "id") == planId } ?: throw Fail(404, "Plan not found")
        return b to p
    }
    private fun option(p: JsonObject, id: String?) = p.getAsJsonArray("enrolment_options").map { it.asJsonObject }.firstOrNull { str(it, "id") == id }
    private fun enrolment(r: Req, optedId: String) = find(r, "benefit_enrolments", optedId, "plan_opted_id")
    private fun deps(r: Req, e: JsonObject) = e.getAsJsonArray("dependent_ids").mapNotNull { id -> mine(r, "dependents").firstOrNull { str(it, "id") == id.asString } }
    private fun total(e: JsonObject) = obj("total_amount_due" to (e["_due"]?.asDouble ?: 0.0), "total_amount_paid" to (e.getAsJsonArray("_transactions")?.sumOf { it.asJsonObject["total_amount"].asDouble } ?: 0.0))

    private fun opted(r: Req, e: JsonObject, details: Boolean): JsonObject {
        val (b, p) = plan(str(e, "benefit_id")!!, str(e, "plan_id")!!)
        val o = option(p, str(e, "enrolment_id"))
        val v = obj("activation_till" to str(p, "activation_till"), "benefit_id" to str(b, "benefit_id"), "benefit_name" to str(b, "benefit_name"),
            "employee_status" to str(e, "employee_status"), "enrolment_id" to str(e, "enrolment_id"), "enrolment_name" to o?.let { str(it, "name") },
            "enrolment_price" to (o?.get("price")?.asDouble ?: 0.0), "plan_id" to str(e, "plan_id"), "plan_name" to str(p, "name"), "plan_opted_id" to str(e, "plan_opted_id"),
            "plan_start_date" to str(e, "plan_start_date"), "plan_end_date" to str(e, "plan_end_date"), "deduction_hours" to num(p, "deduction_hours"))
        if (details) {
            v.addProperty("employee_share", num(p, "employee_share")); v.addProperty("facility_share", num(p, "facility_share"))
            v.addProperty("max_lives", 1 + listOf("max_no_of_children", "max_no_of_parents", "max_no_of_spouse").sumOf { o?.get(it)?.asInt ?: 0 })
            v.add("dependents", arr(deps(r, e))); v.add("dependent_details", arr(deps(r, e))); v.add("total_amount", total(e))
            v.add("enrolment_relations", o?.get("dependent_relation") ?: JsonArray()); v.add("dependent_relation", o?.get("dependent_relation") ?: JsonArray())
            listOf("max_no_of_children", "max_no_of_parents", "max_no_of_spouse").forEach { v.addProperty(it, o?.get(it)?.asInt ?: 0) }
            v.add("plan_detail", p); v.addProperty("id", str(e, "plan_opted_id"))
        }
        return v
    }
    /** Recounts each dependent's plans_enrolled / is_enrolled from the nurse's live enrolments. */
    private fun syncDeps(r: Req) = mine(r, "dependents").forEach { d ->
        val n = mine(r, "benefit_enrolments").count { e -> str(e, "employee_status") != "CANCELLED" && e.getAsJsonArray("dependent_ids").any { it.asString == str(d, "id") } }
        d.addProperty("plans_enrolled", n); d.addProperty("is_enrolled", n > 0)
    }
    /** is_opt_in: the nurse may opt in now (enrolment window open, not enrolled yet); the app enables its opt-in button on it. */
    private fun planView(r: Req, p: JsonObject) = p.deepCopy().apply { addProperty("is_opt_in", today() in str(p, "enrolment_start_date")!!..str(p, "enrolment_end_date")!! && mine(r, "benefit_enrolments").none { str(it, "plan_id") == str(p, "plan_id") && str(it, "employee_status") != "CANCELLED" }) }

    // ---- bank ----
    private fun bank(r: Req) = mine(r, "bank_accounts").firstOrNull() ?: throw Fail(404, "Bank account not found")
    /** The nurse's bank record; the first KYC step opens a pending application for a nurse who has none yet. */
    private fun application(r: Req) = mine(r, "bank_accounts").firstOrNull() ?: obj("id" to newId("bank"), "_owner" to r.uid, "status" to "PENDING", "pin_enable" to false,
        "account_holder" to "${str(r.user!!, "first_name")} ${str(r.user!!, "last_name")}", "melvovan_id" to "MLV-${newId("bank").substringAfter('-')}").apply {
        add("kyc", obj(*listOf("ssn", "govt_id_front", "govt_id_back").map { it to obj("data" to null, "feedback" to emptyList<String>(), "status" to "PENDING") }.toTypedArray()))
        all("bank_accounts").add(this) }
    private fun card(r: Req) = bank(r).getAsJsonObject("card") ?: throw Fail(404, "No debit card issued")
    private fun pin(p: String?) = p?.takeIf { it.length == 6 && it.all(Char::isDigit) } ?: throw Fail(422, "PIN must be 6 digits.")

    /** Moves money on the account (positive credits, negative debits) and writes the transaction. */
    fun post(r: Req, delta: Double, note: String, receiver: String, sender: String?): JsonObject {
        val b = bank(r)
        val balance = num(b, "balance") + delta
        if (balance < 0) throw Fail(422, "Insufficient balance.")
        b.addProperty("balance", money(balance))
        return add(r, "bank_transactions", obj("amount" to Math.abs(delta), "note" to note, "transaction_date" to now(), "settlement_date" to now(),
            "type" to (if (delta >= 0) "CREDIT" else "DEBIT"), "receiver" to receiver, "sender" to sender))
    }
    private fun timeline(vararg steps: Pair<String, String>) = arr(steps.map { obj("status" to it.first, "note" to it.second, "timestamp" to now()) })

    private fun kycSide(t: String) = when (t.lowercase()) { "govt_id_front", "front_file", "front" -> "govt_id_front"; "govt_id_back", "back_file", "back" -> "govt_id_back"; else -> throw Fail(422, "Unknown document type.") }

    // ---- pay ----
    /** The nurse's credit record; a nurse who has none yet (a new account holder) gets one with no credit available. */
    private fun credit(r: Req) = mine(r, "credit_accounts").firstOrNull()
        ?: add(r, "credit_accounts", obj("credit_available" to 0.0, "max_limit" to 0.0, "total_debited_amount" to 0.0, "is_on_hold" to false))

    fun register() {
        on("GET", "nurse/credentials") { r ->
            val types = r.qs("types")
            val list = mine(r, "credentials").filter { r.q("name") == null || str(it, "credential_name")?.contains(r.q("name")!!, true) == true }
                .filter { types.isEmpty() || str(it, "requirement_type") in types || str(it, "credential_key") in types }
            obj("state" to (r.q("location") ?: r.user!!.getAsJsonObject("address")?.let { str(it, "state") }), "reviewer_id" to (str(r.user!!, "_facility_id") ?: "")).apply { add("credentials", arr(list)) }
        }
        on("GET", "nurse/credentials/documents/{id}") { r ->
            val (c, d) = document(r, r.p("id"))
            val url = str(d, "upload_data") ?: return@on str(d, "text_data") ?: throw Fail(404, "Nothing uploaded yet")
            val bytes = Backend.uploads[url.substringAfterLast("files/")]?.bytes ?: WebRoutes.pdf(listOf(str(c, "credential_name").orEmpty(), "Document ${str(d, "id")}"))
            java.util.Base64.getEncoder().encodeToString(bytes)
        }
        on("PUT", "nurse/credentials/documents/{id}") { r ->
            val (c, d) = document(r, r.p("id"))
            val f = r.file("file")
            if (f == null && r.b("title") == null && r.b("data") == null) throw Fail(422, "Please upload a document.")
            d.get("max_size")?.takeIf { !it.isJsonNull && f != null && f.bytes.size > it.asInt * 1024 * 1024 }?.let { throw Fail(422, "The file is larger than ${it.asInt} MB.") }
            f?.let { val url = keep(it); d.addProperty("upload_data", url); d.addProperty("upload_data_thumbnail", url) }
            (r.b("title") ?: r.b("data"))?.let { d.addProperty("text_data", it) }
            c.addProperty("status", "SUBMITTED"); docAnswer(d)
        }
        on("PUT", "nurse/credentials/documents/{id}/expiry") { r ->
            val date = r.need("expiry_date")
            if (Backend.parse("yyyy-MM-dd", date) == null) throw Fail(422, "Please enter a valid expiry date.")
            if (date < today()) throw Fail(422, "The expiry date has already passed.")
            document(r, r.p("id")).first.addProperty("expiry", date); msg("Expiry date updated.")
        }
        on("DELETE", "nurse/credentials/documents/{id}") { r ->
            val (c, d) = document(r, r.p("id"))
            listOf("upload_data", "upload_data_thumbnail", "text_data").forEach { d.add(it, null) }
            c.addProperty("status", "UNAVAILABLE"); msg("Document deleted.")
        }
        on("POST", "nurse/credentials/{id}/attachments") { r ->
            val c = find(r, "credentials", r.p("id"))
            val f = r.file("file") ?: r.files.singleOrNull() ?: throw Fail(422, "Please attach a file.")
            val url = keep(f)
            add(r, "credential_attachments", obj("document_type" to r.need("doc_type"), "nurse_credential" to str(c, "id"), "upload_data_url" to url,
                "upload_data" to url, "filename" to f.filename, "flow" to r.b("flow")))
        }
        on("POST", "nurse/credentials/compliance-forms") { r ->
            if (r.json.size() == 0) throw Fail(422, "Please fill in the forms.")
            val forms = r.user!!.getAsJsonObject("_compliance") ?: JsonObject().also { r.user!!.add("_compliance", it) }
            r.json.entrySet().filter { !it.value.isJsonNull }.forEach { (k, v) -> forms.add(k, v) }
            msg("Forms submitted.")
        }
        on("PUT", "nurse/credentials/{id}/form") { r ->
            val c = find(r, "credentials", r.p("id"))
            val data = r.b("data") ?: throw Fail(422, "Please fill in the form.")
            val d = c.getAsJsonArray("credential_data").firstOrNull()?.asJsonObject ?: JsonObject().also { c.add("credential_data", arr(listOf(it))); it.addProperty("id", newId("doc")) }
            d.add("form_data", runCatching { JsonParser.parseString(data) }.getOrElse { throw Fail(422, "The form data is not valid.") })
            c.addProperty("status", "SUBMITTED"); docAnswer(d)
        }

        // ---- dependents ----
        on("GET", "nurse/dependents") { r -> mine(r, "dependents") }
        val depFields = { r: Req, d: JsonObject ->
            for (k in listOf("full_name", "dob", "gender", "type")) r.b(k)?.let { d.addProperty(k, it) }
            r.json["address"]?.let { d.add("address", it) }
            for (k in listOf("full_name", "dob", "gender", "type")) if (str(d, k).isNullOrBlank()) throw Fail(422, "${k.replace('_', ' ').replaceFirstChar { it.uppercase() }} is required.")
            if (Backend.parse("yyyy-MM-dd", str(d, "dob")) == null || str(d, "dob")!! > today()) throw Fail(422, "Please enter a valid date of birth.")
        }
        on("POST", "nurse/dependents") { r ->
            val d = obj("plans_enrolled" to 0, "is_enrolled" to false, "source" to r.q("source"))
            depFields(r, d); add(r, "dependents", d)
            obj("dependent_id" to str(d, "id"), "dob" to str(d, "dob"), "full_name" to str(d, "full_name"), "gender" to str(d, "gender"), "type" to str(d, "type"))
        }
        on("PUT", "nurse/dependents/{id}") { r ->
            val d = find(r, "dependents", r.p("id")); val copy = d.deepCopy()
            depFields(r, copy); copy.entrySet().forEach { (k, v) -> d.add(k, v) }; msg("Dependent updated.")
        }
        on("DELETE", "nurse/dependents/{id}") { r ->
            val d = find(r, "dependents", r.p("id"))
            if (d["is_enrolled"]?.asBoolean == true) throw Fail(422, "This dependent is enrolled in a plan and can not be removed.")
            remove("dependents", d); msg("Dependent removed.")
        }

        // ---- benefits ----
        on("GET", "nurse/benefits/stats") { r -> obj("eligible_benefits_count" to all("benefits").size()) }
        on("GET", "nurse/benefits/eligible") { r ->
            page(r, all("benefits").map { it.asJsonObject }.map { b -> val plans = b.getAsJsonArray("plan_details").map { it.asJsonObject }
                obj("benefit_id" to str(b, "benefit_id"), "benefit_name" to str(b, "benefit_name"), "plan_count" to plans.size,
                    "plan_lowest_amount" to (plans.flatMap { p -> p.getAsJsonArray("enrolment_options").map { it.asJsonObject["price"].asDouble } }.minOrNull() ?: 0.0)) })
        }
        on("GET", "nurse/benefits/history") { r -> page(r, mine(r, "benefit_enrolments").sortedByDescending { str(it, "plan_start_date") }.map { opted(r, it, false).apply { addProperty("id", str(it, "plan_opted_id")) } }) }
        on("GET", "nurse/benefits/opted") { r -> mine(r, "benefit_enrolments").filter { str(it, "employee_status") != "CANCELLED" }.map { opted(r, it, false) } }
        on("GET", "nurse/benefits/{id}/plans") { r ->
            val b = all("benefits").map { it.asJsonObject }.firstOrNull { str(it, "benefit_id") == r.p("id") } ?: throw Fail(404, "Benefit not found")
            obj("benefit_id" to str(b, "benefit_id")).apply { add("plan_details", arr(b.getAsJsonArray("plan_details").map { planView(r, it.asJsonObject).apply { addProperty("benefit_name", str(b, "benefit_name")) } })) }
        }
        on("GET", "nurse/benefits/{id}/plans/{planId}/options") { r -> plan(r.p("id"), r.p("planId")).second.getAsJsonArray("enrolment_options") }
        // The opted screens ask for their plan by the enrolment's plan_opted_id.
        on("GET", "nurse/benefits/{id}/plans/{planId}") { r -> planView(r, plan(r.p("id"), mine(r, "benefit_enrolments").firstOrNull { str(it, "plan_opted_id") == r.p("planId") }?.let { str(it, "plan_id") } ?: r.p("planId")).second) }
        on("GET", "nurse/benefits/{id}/opted/{optedId}") { r -> opted(r, enrolment(r, r.p("optedId")), true) }
        on("GET", "nurse/benefits/{id}/opted/{optedId}/history") { r -> opted(r, enrolment(r, r.p("optedId")), true) }
        on("GET", "nurse/benefits/{id}/opted/{optedId}/transactions") { r -> page(r, enrolment(r, r.p("optedId")).getAsJsonArray("_transactions")?.toList().orEmpty()) }
        on("POST", "nurse/benefits/{id}/enrol") { r ->
            val (_, p) = plan(r.p("id"), r.need("plan_id"))
            if (today() < str(p, "enrolment_start_date")!! || today() > str(p, "enrolment_end_date")!!) throw Fail(422, "Enrolment for this plan is closed.")
            if (mine(r, "benefit_enrolments").any { str(it, "plan_id") == str(p, "plan_id") && str(it, "employee_status") != "CANCELLED" }) throw Fail(422, "You are already enrolled in this plan.")
            val pick = r.b("dependent_id")
            val opt = option(p, pick) ?: p.getAsJsonArray("enrolment_options").first().asJsonObject
            val e = add(r, "benefit_enrolments", obj("benefit_id" to r.p("id"), "plan_id" to str(p, "plan_id"), "enrolment_id" to str(opt, "id"), "employee_status" to "ENROLLED",
                "plan_start_date" to str(p, "activation_from"), "plan_end_date" to str(p, "activation_till"), "dependent_ids" to emptyList<String>(), "_due" to num(opt, "price")), "plan_opted_id")
            mine(r, "dependents").firstOrNull { str(it, "id") == pick }?.let { e.getAsJsonArray("dependent_ids").add(pick) }
            syncDeps(r)
            obj("plan_opted_id" to str(e, "plan_opted_id"))
        }
        on("POST", "nurse/benefits/plans/{planId}/enrol") { r ->
            val d = find(r, "dependents", r.need("dependent_id"))
            val ids = r.json.getAsJsonArray("plan_opted_ids")?.map { it.asString }.orEmpty().ifEmpty { throw Fail(422, "Please select a plan.") }
            for (id in ids) {
                val e = enrolment(r, id)
                if (e.getAsJsonArray("dependent_ids").any { it.asString == str(d, "id") }) continue
                val o = option(plan(str(e, "benefit_id")!!, str(e, "plan_id")!!).second, str(e, "enrolment_id"))
                val key = mapOf("CHILD" to "max_no_of_children", "PARENT" to "max_no_of_parents", "SPOUSE" to "max_no_of_spouse")[str(d, "type")!!.uppercase()]
                val max = key?.let { o?.get(it)?.asInt } ?: 0
                if (deps(r, e).count { str(it, "type").equals(str(d, "type"), true) } >= max) throw Fail(422, "This option allows at most $max ${str(d, "type")!!.lowercase()} dependents.")
                e.getAsJsonArray("dependent_ids").add(str(d, "id"))
            }
            syncDeps(r)
            msg("Dependent enrolled.")
        }
        on("PUT", "nurse/benefits/{id}/opted/{optedId}/option") { r ->
            val e = enrolment(r, r.p("optedId"))
            if (str(e, "employee_status") == "CANCELLED") throw Fail(422, "This enrolment has ended.")
            val o = option(plan(r.p("id"), str(e, "plan_id")!!).second, r.need("enrolment_id")) ?: throw Fail(404, "Enrolment option not found")
            val reason = r.need("reason")
            val doc = r.file("reason_document", "file")?.let(::keep)
            val ids = r.form["dependent_ids"].orEmpty()
            ids.forEach { find(r, "dependents", it) }
            e.addProperty("enrolment_id", str(o, "id")); e.addProperty("_reason", reason); doc?.let { e.addProperty("_reason_document", it) }
            if (ids.isNotEmpty()) e.add("dependent_ids", arr(ids.map { com.google.gson.JsonPrimitive(it) }))
            syncDeps(r)
            obj("dependent_ids" to e.getAsJsonArray("dependent_ids").map { it.asString }, "enrolment_id" to str(o, "id"), "id" to str(e, "plan_opted_id"),
                "reason_document" to (doc ?: ""), "reason_of_changing" to reason)
        }
        // Opting out (OptOutDialogFragment) posts here with the enrolment's plan_opted_id as planId and the reason as doc_type; that ends the enrolment.
        on("POST", "nurse/benefits/{id}/plans/{planId}/documents") { r ->
            val optedOut = mine(r, "benefit_enrolments").firstOrNull { str(it, "plan_opted_id") == r.p("planId") && str(it, "employee_status") != "CANCELLED" }
            plan(r.p("id"), optedOut?.let { str(it, "plan_id") } ?: r.p("planId"))
            val f = r.file("file") ?: throw Fail(422, "Please attach the document.")
            add(r, "benefit_documents", obj("benefit_id" to r.p("id"), "plan_id" to r.p("planId"), "doc_type" to r.need("doc_type"), "url" to keep(f)))
            optedOut?.run { addProperty("employee_status", "CANCELLED"); addProperty("_opt_out_reason", r.need("doc_type")); syncDeps(r); return@on msg("You have opted out of this benefit.") }
            msg("Document uploaded.")
        }

        // ---- bank ----
        on("GET", "nurse/bank/account-status") { r ->
            val b = mine(r, "bank_accounts").firstOrNull()
            obj("account_found" to (b != null), "pin_enable" to (b?.get("pin_enable")?.asBoolean ?: false), "melvovan_id" to (b?.let { str(it, "melvovan_id") } ?: r.uid))
        }
        on("GET", "nurse/bank/home") { r -> bank(r).deepCopy().apply { addProperty("has_card", has("card")); remove("card"); remove("kyc") } }
        on("POST", "nurse/bank/terms") { r -> val b = bank(r); val p = pin(r.b("pin")); if (b["pin_enable"]?.asBoolean == true && p != str(b, "_pin")) throw Fail(422, "Incorrect PIN."); b.addProperty("_pin", p); b.addProperty("pin_enable", true); b.addProperty("_terms_accepted", now()); msg("Terms accepted.") }
        on("GET", "nurse/bank/address") { r -> application(r)["_address"] ?: r.user!!["address"] ?: throw Fail(404, "Address not found") }
        on("PUT", "nurse/bank/address") { r ->
            if (r.b("address_line1").isNullOrBlank() || r.b("city").isNullOrBlank() || r.b("zipcode").isNullOrBlank()) throw Fail(422, "Please enter a complete address.")
            application(r).add("_address", r.json); bank(r).addProperty("_address_confirmed", false); msg("Address updated.")
        }
        on("POST", "nurse/bank/address/confirm") { r -> bank(r).addProperty("_address_confirmed", true); card(r).addProperty("physical_requested", true); msg("Address confirmed.") }
        on("GET", "nurse/bank/transactions") { r ->
            val list = mine(r, "bank_transactions").filter { inRange(it, "transaction_date", r) }.sortedByDescending { str(it, "transaction_date") }
            val from = r.q("cursor_id")?.toIntOrNull() ?: 0
            val next = from + 10 < list.size
            obj("next" to next, "page_cursor_id" to (if (next) (from + 10).toString() else null)).apply { add("results", arr(list.drop(from).take(10))) }
        }
        on("GET", "nurse/bank/transactions/{id}") { r -> find(r, "bank_transactions", r.p("id")).deepCopy().apply { addProperty("amount", money(Math.abs(this["amount"].asDouble))) } }
        on("GET", "nurse/bank/control-center") { r -> bank(r).let { obj("pin_enable" to (it["pin_enable"]?.asBoolean ?: false), "allow_transaction" to (it["allow_transaction"]?.asBoolean ?: true)) } }
        on("PUT", "nurse/bank/control-center") { r -> bank(r).addProperty("allow_transaction", r.bool("allow_transaction") ?: throw Fail(422, "allow_transaction is required")); msg("Control center updated.") }
        on("POST", "nurse/bank/ssn") { r -> if (r.need("ssn").filter(Char::isDigit) != str(bank(r), "_ssn")) throw Fail(422, "The SSN does not match our records."); msg("SSN verified.") }
        on("POST", "nurse/bank/pin/verify") { r -> val b = bank(r)
            // No PIN yet (PIN creation after KYC): the confirmed PIN becomes the account's PIN.
            if (b["pin_enable"]?.asBoolean != true) { b.addProperty("_pin", pin(r.b("pin"))); b.addProperty("pin_enable", true); return@on msg("PIN created.") }
            if (r.need("pin") != str(b, "_pin")) throw Fail(422, "Incorrect PIN."); msg("PIN verified.") }
        // Forgotten account PIN: the new 6-digit PIN replaces the old one.
        on("POST", "nurse/bank/pin/reset") { r -> bank(r).apply { addProperty("_pin", pin(r.b("pin"))); addProperty("pin_enable", true) }; msg("Your PIN has been reset.") }
        on("PUT", "nurse/bank/pin") { r ->
            val b = bank(r)
            if (r.need("old_pin") != str(b, "_pin")) throw Fail(422, "Incorrect PIN.")
            b.addProperty("_pin", pin(r.b("new_pin"))); msg("PIN changed.")
        }
        on("GET", "nurse/bank/debit-card") { r -> card(r) }
        on("PUT", "nurse/bank/debit-card") { r ->
            val c = card(r); val ctl = c.getAsJsonObject("card_controls")
            r.b("status")?.let { if (it !in listOf("ACTIVE", "SUSPENDED", "TERMINATED")) throw Fail(422, "Unknown card status."); c.addProperty("status", it.lowercase()) }
            r.bool("is_locked")?.let { c.addProperty("status", if (it) "suspended" else "active") }
            r.b("spend_limit")?.let { ctl.addProperty("spend_limit", it.toDoubleOrNull()?.takeIf { v -> v > 0 } ?: throw Fail(422, "Please enter a valid limit.")) }
            r.b("withdrawal_limit")?.let { ctl.addProperty("withdrawal_limit", it.toDoubleOrNull()?.takeIf { v -> v > 0 } ?: throw Fail(422, "Please enter a valid limit.")) }
            listOf("allow_foreign_transactions", "allow_atm_withdrawals").forEach { k -> r.bool(k)?.let { ctl.addProperty(k, it) } }
            msg("Card updated.")
        }
        on("POST", "nurse/bank/debit-card/reissue") { r ->
            // The app's one call to order a card: a nurse with none yet gets her first one here.
            val c = bank(r).getAsJsonObject("card") ?: obj("card_holder" to str(bank(r), "account_holder")!!.uppercase(), "expiration" to "${today().take(4).toInt() + 3}-08-31", "cvv" to "123")
                .apply { add("card_controls", obj("spend_limit" to 2000.0, "withdrawal_limit" to 500.0)); bank(r).add("card", this) }
            if (r.q("use_default") != "true") { c.addProperty("nickname", r.need("nickname")); c.addProperty("style_id", r.need("style_id")) }
            c.addProperty("physical_requested", true); c.addProperty("status", "active"); c.addProperty("pin_is_set", false)
            c.addProperty("pan", "4000 " + (1..3).joinToString(" ") { String.format("%04d", (Math.random() * 10000).toInt()) })
            msg("A new card is on its way.")
        }
        on("POST", "nurse/bank/debit-card/pin/verify") { r -> if (r.need("pin") != str(card(r), "_pin")) throw Fail(422, "Incorrect card PIN."); msg("PIN verified.") }
        on("PUT", "nurse/bank/debit-card/pin") { r -> card(r).apply { addProperty("_pin", r.need("pin")); addProperty("pin_is_set", true) }; msg("Card PIN set.") }
        on("GET", "nurse/bank/kyc") { r -> bank(r)["kyc"] }
        on("POST", "nurse/bank/kyc") { r ->
            val kyc = bank(r).getAsJsonObject("kyc")
            // One ID side as a file, and/or the SSN as the form field document_number (9 digits).
            val f = r.files.firstOrNull(); val ssn = r.b("document_number")
            if (f == null && ssn == null) throw Fail(422, "Please upload the document.")
            if (ssn != null && !ssn.matches(Regex("\\d{9}"))) throw Fail(422, "Please enter a valid 9-digit SSN.")
            f?.let { kyc.add(kycSide(f.field), obj("data" to keep(f), "feedback" to emptyList<String>(), "filename" to f.filename, "filesize" to f.bytes.size, "status" to "UPLOADED")) }
            ssn?.let { kyc.getAsJsonObject("ssn").addProperty("data", it); kyc.getAsJsonObject("ssn").addProperty("status", "UPLOADED") }
            kyc
        }
        on("DELETE", "nurse/bank/kyc/{docType}") { r -> bank(r).getAsJsonObject("kyc").add(kycSide(r.p("docType")), obj("data" to null, "status" to "PENDING")); msg("Document deleted.") }
        on("POST", "nurse/bank/kyc/submit") { r ->
            val kyc = bank(r).getAsJsonObject("kyc")
            if (listOf("govt_id_front", "govt_id_back").any { kyc.getAsJsonObject(it)?.get("data")?.isJsonNull != false }) throw Fail(422, "Please upload both sides of your ID.")
            listOf("govt_id_front", "govt_id_back", "ssn").forEach { kyc.getAsJsonObject(it).addProperty("status", "SUBMITTED") }
            bank(r).addProperty("status", "SUBMITTED"); msg("Documents submitted for review.")
        }
        on("GET", "nurse/bank/kyc/preview") { r -> obj("url" to "${Backend.url()}admin/kyc-preview/${bank(r)["id"].asString}?permanent=${r.q("is_permanent")}", "message" to "Review your details before submitting.") }
        on("GET", "nurse/bank/ach") { r ->
            offsetPage(r, mine(r, "ach").filter { inRange(it, "created_at", r) }.filter { r.q("status") == null || str(it, "status") == r.q("status") }.sortedByDescending { str(it, "created_at") })
        }
        on("GET", "nurse/bank/ach/month-counts") { r -> monthCounts(mine(r, "ach"), "created_at", r.q("start_date"), r.q("end_date")) }
        on("GET", "nurse/bank/ach/{id}") { r -> find(r, "ach", r.p("id")) }
        on("PUT", "nurse/bank/ach/{id}/read") { r -> find(r, "ach", r.p("id")).addProperty("is_read", true); msg("Marked as read.") }
        on("PUT", "nurse/bank/ach/{id}/cancel") { r ->
            val a = find(r, "ach", r.p("id"))
            if (str(a, "status") !in listOf("INITIATED", "PENDING")) throw Fail(422, "Only an initiated payment can be cancelled.")
            post(r, num(a, "amount"), "Cancelled transfer to ${str(a["receiver"].asJsonObject, "account_holder")}", str(bank(r), "account_holder")!!, null)
            a.addProperty("status", "CANCELLED"); a.getAsJsonArray("timeline").add(obj("status" to "CANCELED", "note" to "Transfer cancelled", "timestamp" to now())); msg("Payment cancelled.")
        }
        on("GET", "nurse/bank/recipients") { r ->
            page(r, mine(r, "recipients").filter { r.q("search") == null || str(it, "account_holder")!!.contains(r.q("search")!!, true) }.sortedBy { str(it, "account_holder") }, r.qi("page", 1), 20)
        }
        on("POST", "nurse/bank/recipients") { r ->
            val holder = r.need("account_holder"); val number = r.need("account_number"); val routing = r.need("routing_number")
            if (!number.all(Char::isDigit) || number.length !in 4..17) throw Fail(422, "Please enter a valid account number.")
            if (!routing.all(Char::isDigit) || routing.length != 9) throw Fail(422, "Please enter a valid 9 digit routing number.")
            if (mine(r, "recipients").any { str(it, "account_number") == number && str(it, "routing_number") == routing }) throw Fail(422, "This recipient already exists.")
            add(r, "recipients", obj("account_holder" to holder, "account_number" to number, "routing_number" to routing, "created_at" to now(), "acknowledged" to false))
        }
        on("DELETE", "nurse/bank/recipients/{id}") { r -> remove("recipients", find(r, "recipients", r.p("id"))); msg("Recipient deleted.") }
        on("POST", "nurse/bank/payments") { r ->
            val rec = find(r, "recipients", r.need("recipient_id"))
            val amt = amount(r)
            if (bank(r)["allow_transaction"]?.asBoolean == false) throw Fail(422, "Transactions are turned off in your control center.")
            post(r, -amt, r.b("description") ?: "Transfer to ${str(rec, "account_holder")}", str(rec, "account_holder")!!, str(bank(r), "account_holder"))
            val pid = newId("payment")
            val ach = add(r, "ach", obj("amount" to money(amt), "category" to (r.b("purpose") ?: "TRANSFER"), "created_at" to now(), "payment_id" to pid, "status" to "INITIATED",
                "description" to r.b("description").orEmpty(), "fees" to "0.00", "message" to "Transfer initiated.", "remark" to "", "same_day" to false, "type" to "DEBIT", "is_read" to false)
                .apply { add("receiver", obj("account_holder" to str(rec, "account_holder"), "account_number" to str(rec, "account_number"))); add("timeline", timeline("PENDING" to "Transfer initiated")) })
            obj("receiver" to str(rec, "account_holder"), "description" to str(ach, "description"), "message" to "Transfer initiated.", "amount" to money(amt),
                "status" to "INITIATED", "remark" to null, "type" to "DEBIT", "same_day" to false, "payment_id" to pid)
        }
        on("GET", "nurse/bank/check-deposits") { r -> offsetPage(r, mine(r, "check_deposits").filter { inRange(it, "created_at", r) }.filter { r.q("status") == null || str(it, "status") == r.q("status") }.sortedByDescending { str(it, "created_at") }) }
        on("GET", "nurse/bank/check-deposits/month-counts") { r -> monthCounts(mine(r, "check_deposits"), "created_at", r.q("start_date"), r.q("end_date")) }
        // The details read a cancelled deposit and its step as CANCELED (as the ACH details read their steps); the list and its filter read CANCELLED.
        on("GET", "nurse/bank/check-deposits/{id}") { r -> find(r, "check_deposits", r.p("id")).deepCopy().apply {
            (listOf(this) + getAsJsonArray("timeline").map { it.asJsonObject }).filter { str(it, "status") == "CANCELLED" }.forEach { it.addProperty("status", "CANCELED") } } }
        on("POST", "nurse/bank/check-deposits/{id}/{action}") { r ->
            val d = find(r, "check_deposits", r.p("id")); val amt = num(d, "amount")
            when (r.p("action")) {
                "cancel" -> { if (str(d, "status") != "INITIATED") throw Fail(422, "Only initiated deposits can be cancelled.")
                    post(r, -amt, "Check #${str(d, "check_no")} cancelled", str(bank(r), "account_holder")!!, null); d.addProperty("status", "CANCELLED") }
                "resubmit" -> { if (str(d, "status") !in listOf("CANCELLED", "REJECTED", "FAILED")) throw Fail(422, "Only cancelled, rejected or failed deposits can be resubmitted.")
                    post(r, amt, "Check #${str(d, "check_no")} deposit", str(bank(r), "account_holder")!!, null); d.addProperty("status", "INITIATED") }
                else -> throw Fail(404, "Unknown action")
            }
            d.getAsJsonArray("timeline").addAll(timeline(str(d, "status")!! to "Deposit ${str(d, "status")!!.lowercase()}")); msg("Deposit ${str(d, "status")!!.lowercase()}.")
        }
        on("POST", "nurse/bank/check-images") { r ->
            bank(r)
            val f = r.files.firstOrNull { it.field == "check_front" || it.field == "check_back" } ?: throw Fail(422, "Please upload a check image.")
            val img = r.b("id")?.takeIf { it.isNotBlank() }?.let { find(r, "check_images", it) } ?: add(r, "check_images", obj("check_front" to null, "check_back" to null))
            img.addProperty(f.field, keep(f)); img
        }
        on("DELETE", "nurse/bank/check-images/{id}/{side}") { r ->
            val side = r.p("side").let { if (it.contains("back")) "check_back" else if (it.contains("front")) "check_front" else throw Fail(422, "Side must be front or back.") }
            find(r, "check_images", r.p("id")).add(side, null); msg("Image deleted.")
        }
        on("POST", "nurse/bank/check-images/{id}/deposit") { r ->
            val img = find(r, "check_images", r.p("id"))
            if (str(img, "check_front") == null || str(img, "check_back") == null) throw Fail(422, "Please upload both sides of the check.")
            val no = r.need("check_no"); val amt = amount(r)
            if (mine(r, "check_deposits").any { str(it, "check_no") == no && str(it, "status") != "CANCELLED" }) throw Fail(422, "This check has already been deposited.")
            post(r, amt, "Check #$no deposit", str(bank(r), "account_holder")!!, null)
            add(r, "check_deposits", obj("amount" to money(amt), "check_front" to str(img, "check_front"), "check_back" to str(img, "check_back"), "check_no" to no,
                "created_at" to now(), "fees" to "0.00", "payment_id" to newId("payment"), "remark" to "", "status" to "INITIATED", "type" to "CHECK_DEPOSIT")
                .apply { add("timeline", timeline("INITIATED" to "Deposit received")) })
            remove("check_images", img); msg("Check deposited.")
        }
        on("GET", "nurse/bank/disputes/reasons") { all("dispute_reasons") }
        // Raises a dispute on one of the nurse's transactions (multipart): dispute_reason_id, an answer
        // field per key of the reason's dispute_meta, and at least one supporting file (any field name).
        on("POST", "nurse/bank/transactions/{id}/disputes") { r ->
            val t = find(r, "bank_transactions", r.p("id"))
            val reason = all("dispute_reasons").map { it.asJsonObject }.firstOrNull { str(it, "id") == r.need("dispute_reason_id") } ?: throw Fail(422, "Please pick a dispute reason.")
            reason["dispute_meta"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.forEach { m -> if (r.b(str(m, "key")!!).isNullOrBlank()) throw Fail(422, "${str(m, "description")} is required.") }
            if (r.files.isEmpty()) throw Fail(422, "Please attach at least one document.")
            if (!t.has("disputes")) t.add("disputes", JsonArray())
            t.getAsJsonArray("disputes").add(obj("DisputeId" to newId("dispute").substringAfter('-').toInt(), "title" to str(reason, "dispute_reason"), "status" to "SUBMITTED", "category" to str(reason, "dispute_transaction_type"),
                "dispute_description" to (r.b("details") ?: str(reason, "description")), "synapse_comment" to null,
                "dispute_documents" to r.files.map { obj("id" to newId("doc"), "file_name" to it.filename, "file_url" to keep(it)) }))
            msg("Dispute raised.")
        }

        // ---- pay ----
        on("GET", "nurse/pay/income-stats") { r ->
            val paid = mine(r, "pay_transactions").sumOf { num(it, "amount") }
            val s = r.user!!.getAsJsonObject("_pay") ?: JsonObject()
            obj("total_earnings" to paid + num(s, "dues"), "payment_received" to paid, "dues" to num(s, "dues"),
                "credit_available" to (mine(r, "credit_accounts").firstOrNull()?.let { num(it, "credit_available") } ?: 0.0), "updated_on" to now())
        }
        on("GET", "nurse/pay/transactions") { r -> page(r, mine(r, "pay_transactions").sortedByDescending { str(it, "payment_date") }) }
        on("GET", "nurse/pay/credit-stats") { r -> credit(r) }
        on("GET", "nurse/pay/credit-requests") { r -> page(r, mine(r, "credit_requests").sortedByDescending { str(it, "created_at") }) }
        on("POST", "nurse/pay/credit-requests") { r ->
            val c = credit(r); val amt = amount(r)
            if (c["is_on_hold"].asBoolean) throw Fail(422, "Instant pay is on hold for your account.")
            if (amt > num(c, "credit_available")) throw Fail(422, "The amount is more than your available credit.")
            c.addProperty("credit_available", num(c, "credit_available") - amt); c.addProperty("total_debited_amount", num(c, "total_debited_amount") + amt)
            val cr = add(r, "credit_requests", obj("payment_id" to r.b("id"), "title" to "Instant pay", "created_at" to now(), "credit" to amt, "message" to "Credit sent to your account.", "note" to r.b("note").orEmpty()), "credit_id")
            add(r, "pay_transactions", obj("payment_id" to null, "credit_id" to str(cr, "credit_id"), "title" to "Instant pay", "payment_date" to now(), "amount" to amt, "message" to "Instant pay credit"))
            add(r, "instant_pay", obj("nurse_id" to r.uid, "debt_amount" to amt).apply { add("transaction_details", obj("transaction_id" to str(cr, "credit_id"), "status" to "SUCCESS", "created_at" to now(), "updated_at" to now())) })
            if (mine(r, "bank_accounts").isNotEmpty()) post(r, amt, "Instant pay", str(bank(r), "account_holder")!!, "Melvovan")
            msg("Credit requested.")
        }
        on("GET", "nurse/pay/instant-pay") { r -> page(r, mine(r, "instant_pay").filter { it.getAsJsonObject("transaction_details")["created_at"].asString.startsWith(r.q("date").orEmpty().take(7)) }) }
        on("GET", "nurse/pay/payments/{id}") { r -> find(r, "payments", r.p("id"), "_payment_id") }

        // ---- reimbursements ----
        val statuses = listOf("PENDING", "APPROVED", "REJECTED", "PAID", "CANCELLED")
        val byFilter = { r: Req -> val f = r.q("filter").orEmpty(); mine(r, "reimbursements").filter { f.isEmpty() || (f.uppercase() in statuses && str(it, "status") == f.uppercase()) || (f.uppercase() !in statuses && str(it, "requested_date")!!.startsWith(f)) } }
        // A claim is answered with its category's title as expense_category, which the app shows.
        val named = { x: JsonObject -> x.deepCopy().apply { all("expense_categories").map { it.asJsonObject }.firstOrNull { str(it, "id") == str(x, "expense_category") }?.let { addProperty("expense_category", str(it, "title")) } } }
        on("GET", "nurse/reimbursements") { r -> page(r, byFilter(r).sortedByDescending { str(it, "requested_date") }.map(named)) }
        on("GET", "nurse/reimbursements/month-counts") { r -> monthCounts(byFilter(r).let { l -> if (r.q("filter")?.uppercase() in statuses) l else mine(r, "reimbursements") }, "requested_date", null, null) }
        on("GET", "nurse/reimbursements/expense-categories") { all("expense_categories") }
        on("GET", "nurse/reimbursements/facilities") { r -> all("facilities").map { it.asJsonObject }.filter { str(it, "id") == str(r.user!!, "_facility_id") || str(it, "id") == str(r.user!!, "_agency_id") }.map { obj("id" to str(it, "id"), "name" to str(it, "name")) } }
        on("GET", "nurse/reimbursements/{id}") { r -> named(find(r, "reimbursements", r.p("id"))) }
        on("POST", "nurse/reimbursements") { r ->
            val title = r.need("title"); val cat = r.need("expense_category"); val date = r.need("expense_date"); val amt = amount(r)
            if (all("expense_categories").none { it.asJsonObject["id"].asString == cat || it.asJsonObject["title"].asString == cat }) throw Fail(422, "Please select an expense category.")
            val files = r.files.filter { it.field == "files" }.ifEmpty { throw Fail(422, "Please upload at least one receipt.") }
            val fac = r.b("facility_id")?.let { id -> all("facilities").map { it.asJsonObject }.firstOrNull { str(it, "id") == id } ?: throw Fail(404, "Facility not found") }
            add(r, "reimbursements", obj("title" to title, "expense_category" to cat, "expense_date" to date, "amount" to money(amt), "note" to r.b("note"),
                "facility_id" to fac?.let { str(it, "id") }, "facility" to fac?.let { str(it, "name") }, "agency_id" to null, "created_by" to "${str(r.user!!, "first_name")} ${str(r.user!!, "last_name")}",
                "requested_date" to now(), "status" to "PENDING", "payment_date" to null, "payment_id" to null, "action_date" to null)
                .apply { add("receipts", arr(files.map { obj("file_url" to keep(it), "file_name" to it.filename, "file_size" to it.bytes.size) })) })
            msg("Reimbursement submitted.")
        }
        on("DELETE", "nurse/reimbursements/{id}") { r ->
            val x = find(r, "reimbursements", r.p("id"))
            if (str(x, "status") != "PENDING") throw Fail(422, "Only pending reimbursements can be deleted.")
            x.addProperty("status", "CANCELLED"); x.addProperty("action_date", now()); msg("Reimbursement withdrawn.")
        }
    }
}

/** The admin web and plain pages: privacy policy, terms, delete account, the W-2 PDF and uploaded files. */
object WebRoutes {
    private fun html(title: String, body: String) = Raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray())

    /** A one-page PDF with the given lines of text. */
    fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 72 ${720 - i * 18} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val sb = StringBuilder("%PDF-1.4\n"); val offsets = ArrayList<Int>()
        objs.forEachIndexed { i, o -> offsets += sb.length; sb.append("${i + 1} 0 obj\n$o\nendobj\n") }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n"); offsets.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.ISO_8859_1)
    }

    fun register() {
        on("GET", "nurse/privacy-policy", open = true) { html("Privacy Policy", (Backend.state.getAsJsonObject("settings")["privacy_policy"]?.asString ?: "")) }
        on("GET", "nurse/terms-and-conditions", open = true) { html("Terms and Conditions", (Backend.state.getAsJsonObject("settings")["terms"]?.asString ?: "")) }
        on("GET", "admin/deleteaccount", open = true) { html("Delete your account", "<p>To delete your Melvovan account, sign in and send the request below.</p><form method=\"post\"><input name=\"email\" type=\"email\" placeholder=\"Email\"><button>Request deletion</button></form>") }
        on("POST", "admin/deleteaccount", open = true) { r ->
            val email = String(r.body).substringAfter("email=", "").substringBefore('&').let { java.net.URLDecoder.decode(it, "UTF-8") }
            if (AuthRoutes.byEmail(email).isEmpty()) throw Fail(404, "No account found for this email.")
            AuthRoutes.byEmail(email).forEach { it.addProperty("status", "DELETION_REQUESTED") }
            html("Delete your account", "<p>Your deletion request was received.</p>")
        }
        on("GET", "admin/kyc-preview/{id}", open = true) { r -> html("KYC preview", "<p>Account ${r.p("id")}</p>") }
        on("GET", "api/v1/nurses/w2form-download/{id}") { r ->
            val y = find(r, "financial_years", r.p("id"))
            val u = r.user!!
            val paid = mine(r, "pay_transactions").filter { str(it, "payment_date").orEmpty().take(10) in str(y, "start_date")!!..str(y, "end_date")!! }.sumOf { num(it, "amount") }
            Raw("application/pdf", pdf(listOf("Form W-2 Wage and Tax Statement", "Period: ${str(y, "start_date")} to ${str(y, "end_date")}",
                "Employee: ${str(u, "first_name")} ${str(u, "last_name")} (${str(u, "emp_id")})", "Wages, tips, other compensation: ${money(paid)}")))
        }
        on("GET", "chat-media/{sid}/{name}", open = true) { r -> // the chat stand-in's media (ConversationsService)
            java.io.File(com.twilio.conversations.ConversationsService.mediaDir, "${r.p("sid")}/${r.p("name")}").takeIf { it.isFile }
                ?.let { Raw(java.net.URLConnection.guessContentTypeFromName(it.name) ?: "application/octet-stream", it.readBytes()) } ?: throw Fail(404, "File not found")
        }
        on("GET", "files/{id}", open = true) { r ->
            Backend.uploads[r.p("id")]?.let { Raw(it.type, it.bytes) }
                // Seeded records name "seed-" files that were never uploaded: a grey 1x1 PNG stands for them.
                ?: if (r.p("id").startsWith("seed-")) Raw("image/png", java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOQBQAAIgAhc2LTYQAAAABJRU5ErkJggg=="))
                else throw Fail(404, "File not found")
        }
    }
}
