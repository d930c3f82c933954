package com.norvara.app.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.norvara.app.lib.Http

import io.reactivex.Observable

import java.net.URL

internal object ExtensionsUrlToCachedBitmapClosure : (URL) -> Observable<Bitmap> {
    override fun invoke(it: URL): Observable<Bitmap> = Http.get(it).map { BitmapFactory.decodeStream(it) }.cache()
}
