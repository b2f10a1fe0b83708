package app.network.error

/** Pre-screening questionnaire answers that qualify for a screening category (sent by name). */
enum class ScreeningType {
    COMPENSATION_27_WEEK,
    CONDITION_CERTIFICATE_SWA,
    DISABILITY_LAST_YEAR,
    DISABILITY_UNEMPLOYED,
    PAYMENT_TANF,
    RECEIVED_ASSISTANCE_TANF_SNAP,
    UNEMPLOYED_SIX_MONTHS,
}
