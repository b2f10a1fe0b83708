package model

/** A row of the reimbursement list: a claim, or a month header (isHeader). */
typealias DependentListContent = com.pelnora.melvovan.data.model.Reimbursement
