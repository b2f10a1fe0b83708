package app.futures

import t3.b_2
import tm.s0_2

fun s0_2.asListenableFuture(): b_2.d_2<Any> {
    // The string is the resolver's value, which its a() returns.
    return b_2.a(DeferredResolver(this, "Deferred.asListenableFuture"))
}
