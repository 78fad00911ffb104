/*
 * Wraps a byte array as a DataSource. The constructor accepts only a byte[] source and keeps it,
 * and readBytes returns that same array at once, without suspending or using the continuation.
 */
package com.renvarix.flukypay.source;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

final class ByteArraySource implements DataSource {

    private final Object source;
    private final String suffix;
    private byte[] bytes;


    public ByteArraySource(Object source, String suffix) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        this.source = source;
        this.suffix = suffix;
        // Any other source type throws IllegalArgumentException here.
        if (getSource() instanceof byte[]) {
            this.bytes = (byte[]) getSource();
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("source should be String but it's ", getSource().getClass().getName()));
        }
    }


    @Override
    public Object readBytes(Continuation<? super byte[]> continuation) {
        return this.bytes;
    }

    @Override
    public String getSuffix() {
        return suffix;
    }

    public Object getSource() {
        return this.source;
    }
}
