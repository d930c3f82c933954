/*
 * Extension helpers that bridge RxJava Observables to LiveData, plus a mapping shortcut and a
 * memoizer. Both Observable helpers subscribe at once and forward each item with postValue, so
 * items can arrive from any thread. Errors are only logged, and the LiveData keeps its last value.
 */
package com.norvara.app.lib

import android.util.Log
import androidx.arch.core.util.Function
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import io.reactivex.Observable
import java.util.HashMap

/**
 * Wraps the Kotlin lambda in the arch Function type that Transformations.map expects.
 */
internal fun <I, O> LiveData<I>.map(mapper: (I) -> O): LiveData<O>
	= Transformations.map(this, Function<I, O> { mapper(it) })!!

internal fun <T> Observable<T>.getAsLiveData(): LiveData<T> {
		val data = MutableLiveData<T>()
		this.subscribe(
				{ data.postValue(it) },
				{ Log.e("Observable error:", it.message ?: "message missing") }
		)
		return data
	}

internal fun <T> Observable<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit = {}): LiveData<T> {
	val data = MutableLiveData<T>()
	// Null values are skipped, so observer runs only for non-null items.
	data.observe(owner, Observer { it?.apply(observer) })
	this.subscribe(
			{ data.postValue(it) },
			{ Log.e("Observable error:", it.message ?: "message missing") }
	)
	return data
}

// caches each result of func by its argument
internal fun <I, O> memoize(func: (I) -> O): (I) -> O {
	// The cache lives as long as the returned function, and entries are never removed.
	val cache = HashMap<I, O>()
	return { o: I ->
		if (!cache.containsKey(o)) {
			cache[o] = func(o)
		}
		cache[o]!!
	}
}
