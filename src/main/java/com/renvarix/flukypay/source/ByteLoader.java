package com.renvarix.flukypay.source;

import android.content.Context;

public interface ByteLoader {
    Object load(Context context, int resId, g.u.d_2<? super byte[]> continuation);
}
