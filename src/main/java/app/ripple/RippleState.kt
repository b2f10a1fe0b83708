package app.ripple

import c1.k_2
import app.ripple.h_2
import n1.j1_2
import n1.m3_2
import z0.b_2
import z0.d_2
import z0.q_2

class RippleState(
    val bounded: Boolean,
    interactionSource: j1_2
) {
    /**
     * Null until assigned, so readers must handle the null case.
     */
    var ripple: k_2? = null
    val interactionSource: m3_2<h_2> = interactionSource
    /**
     * Alpha begins at 0f.
     */
    val alpha: b_2<Float, q_2> = d_2.a(0f)
    val interactions = ArrayList<Any>()
}
