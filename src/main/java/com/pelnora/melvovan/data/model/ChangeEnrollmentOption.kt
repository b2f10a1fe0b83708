/*
 * Plain holder for an enrollment change request, with both reason fields left untyped as Any.
 */
package com.pelnora.melvovan.data.model

data class ChangeEnrollmentOption(
    val dependent_ids: List<String>,
    val enrolment_id: String,
    val id: String,
    val reason_document: Any,
    val reason_of_changing: Any
)
