package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The TANF / welfare-assistance part of the pre-screening notice. The form's submit builds it from
 * its rows (the constructor's names); the credential binder reads it back (the properties' names).
 */
class ReceivedTANFOrWelfareAssistance(
    recievedCashOrWelfareAssistance: Boolean,
    cashAidFromCountyStateClient: Boolean,
    cashAidApplicationMade: Boolean,
    groupHomeProgram: Boolean,
    countyStateOfService: String,
    amountAidReceived: String,
    cashAssistanceStatus: String,
) : Serializable {
    @SerializedName("assitance_recieved") val assitanceRecieved = recievedCashOrWelfareAssistance
    @SerializedName("tanf_received_in_18_months") val tanfReceivedIn18Months = cashAidFromCountyStateClient
    @SerializedName("tanf_received_9_times_in_18_months") val tanfReceived9TimesIn18Months = cashAidApplicationMade
    @SerializedName("TANF_max_limit_reached") val TANFMaxLimitReached = groupHomeProgram
    @SerializedName("primary_recipient") val primaryRecipient = countyStateOfService
    @SerializedName("city") val city = amountAidReceived
    @SerializedName("state") val state = cashAssistanceStatus
}
