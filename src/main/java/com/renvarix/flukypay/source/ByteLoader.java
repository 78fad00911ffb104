/*
 * Suspend-style loader that returns the bytes for an Android resource ID.
 */
package com.renvarix.flukypay.source;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface ByteLoader {
    Object load(Context context, int resId, Continuation<? super byte[]> continuation);
}
