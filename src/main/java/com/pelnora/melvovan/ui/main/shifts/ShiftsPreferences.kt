package com.pelnora.melvovan.ui.main.shifts

import storage.PreferenceStore

/** The nurse's type ("EN", "IN" in-network, "AN" agency), which picks the shift screens' tabs and fields. */
val PreferenceStore.value: String? get() = nurseType
