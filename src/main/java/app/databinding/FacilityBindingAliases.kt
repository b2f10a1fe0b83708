package app.databinding

/** The facility helpers' name for the facility/agency details binding. */
typealias ActivityFacilityOrAgencyDetailsBinding = ActivityFacilityAgencyDetailsBinding
