package com.pelnora.melvovan.utils

import androidx.fragment.app.Fragment

/** showSnackBar in the fragment-first form some click handlers call. */
fun showSnackBar(fragment: Fragment, text: String?) = fragment.showSnackBar(text)
