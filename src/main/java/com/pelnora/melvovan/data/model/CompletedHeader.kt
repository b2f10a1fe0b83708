/*
 * A single shared ShiftBaseClass instance that declares no members itself.
 */
package com.pelnora.melvovan.data.model

object CompletedHeader: ShiftBaseClass()
