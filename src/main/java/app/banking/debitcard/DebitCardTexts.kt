package app.banking.debitcard

import com.pelnora.melvovan.data.model.DebitCard

/** The card's expiry as shown ("MM/yy"), in the call form the copy listener uses. */
internal fun DebitCard.getValidThruString(): String = validThruString
