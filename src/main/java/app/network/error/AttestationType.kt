package app.network.error

/** Agencies an attestation of compliance can name (sent by name). */
enum class AttestationType {
    AGENCY_FOR_HEALTH_ADMINISTRATION,
    AGENCY_FOR_PERSON_WITH_DISABILITIES,
    DEPARTMENT_FINANCIAL_SERVICES,
    DEPARTMENT_OF_CHILDREN_AND_FAMILIES,
    DEPARTMENT_OF_ELDER_AFFAIRS,
    DEPARTMENT_OF_HEALTH,
}
