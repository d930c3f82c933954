package com.norvara.app.services

import io.reactivex.functions.BiFunction

// Adapts a Kotlin function to RxJava's BiFunction interface.
internal class DataStorageServiceSamIoReactivexFunctionsBiFunctionClosure0<T1 : Any, T2 : Any, R : Any>(
    private val function: (T1, T2) -> R,
) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R = function(t1, t2)
}
