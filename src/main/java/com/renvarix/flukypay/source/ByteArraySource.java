package com.renvarix.flukypay.source;

import g.x.d.k;

final class ByteArraySource implements DataSource {

    private final Object source;
    private final String suffix;
    private byte[] bytes;


    public ByteArraySource(Object source, String suffix) {
        k.e(source, "source");
        k.e(suffix, "suffix");
        this.source = source;
        this.suffix = suffix;
        Object source2 = getSource();
        if (source2 instanceof byte[]) {
            this.bytes = (byte[]) getSource();
        } else {
            throw new IllegalArgumentException(k.k("source should be String but it's ", getSource().getClass().getName()));
        }
    }


    @Override
    public Object readBytes(g.u.d_2<? super byte[]> continuation) {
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
