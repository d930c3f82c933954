package com.norvara.app.services

import io.reactivex.functions.Function3

// Adapts a Kotlin function to RxJava's Function3 interface.
internal class DataStorageServiceSamIoReactivexFunctionsFunction3Closure0<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val function: (T1, T2, T3) -> R,
) : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R = function(t1, t2, t3)
}
