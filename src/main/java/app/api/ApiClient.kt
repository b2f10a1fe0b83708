package app.api

import melvovan.api.Api
import app.history.ConfigCache
import app.history.ConfigEntry
import app.history.OptedTransactionsSource
import mn.x_2

/**
 * Inner wrappers hold their arguments and send no request until invoked; each invoke issues a
 * fresh call through nurseApi.
 */
class ApiClient(private val nurseApi: Api) {

    inner class PagedFetchFirst(private val n: Int, private val s: String) {
        /**
         * Page size is fixed at 10 whatever the caller wants; only the first and last arguments
         * vary.
         */
        suspend operator fun invoke() = nurseApi.getReimbursements(n, 10, s)
    }

    inner class KeyedStringFetch(private val n: String, private val part: x_2.c_2) {
        suspend operator fun invoke() = nurseApi.uploadOnboardingProfile(n, part)
    }

    inner class StringPairFetch(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getOptedBenefitDetails(n, other)
    }


    /**
     * Returns the same instance it was built with on every call.
     */
    class CacheProvider(private val cacheProp: ConfigCache) : () -> ConfigCache {
        override operator fun invoke() = cacheProp
    }

    class ConfigSectionProvider(private val cacheProp: OptedTransactionsSource) : () -> OptedTransactionsSource {

        override operator fun invoke() = cacheProp
    }

    inner class StringPairLoad(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getCheckDepositMonthCounts(n, other)
    }

    inner class StringPairRemove(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getDailyOpeningShifts(n, other)
    }

    /**
     * Unlike the FlagString wrappers, a null or false flag is forwarded unchanged here.
     */
    inner class BoolMapSubmit(private val n: Boolean?,
            private val fields: Map<String?, Any?>) {
        suspend operator fun invoke() = nurseApi.reissueDebitCardForm(n, fields)
    }

    inner class StringPairSave(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getOptedBenefitPlan(n, other)
    }

    inner class FlagStringSetFirst(private val n: String,
            private val f: Boolean) {
        // the flag is passed only when set, otherwise null
        suspend operator fun invoke() = nurseApi.getShiftAction(n, if(f) true else null)
    }

    inner class StringPairQuery(private val n: String,
            private val other: String) {
        suspend operator fun invoke() = nurseApi.getEnrolmentOptions(n, other)
    }


    class ServiceProvider(private val cacheProp: ConfigEntry) : () -> ConfigEntry {
        override operator fun invoke() = cacheProp
    }


    inner class MapUpdate(private val n: Map<String, @JvmSuppressWildcards String>?) {
        suspend operator fun invoke() = nurseApi.loginWithBrabeLia(n)
    }

    inner class StringMapSubmit(private val n: String,
            private val fields: Map<String?, Any?>) {
        suspend operator fun invoke() = nurseApi.updateDependent(n, fields)
    }

    inner class FlagStringSetSecond(private val n: String,
            private val f: Boolean) {
        // the flag is passed only when set, otherwise null
        suspend operator fun invoke() = nurseApi.getShiftDetails(n, if(f) true else null)
    }  inner class PagedFetchSecond(private val n: Int, private val s: String) {
        /**
         * Uses the same fixed page size of 10 as PagedFetchFirst, so change both together.
         */
        suspend operator fun invoke() = nurseApi.getShiftRequests(n, 10, s)
    }

}
