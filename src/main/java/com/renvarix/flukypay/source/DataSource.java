package com.renvarix.flukypay.source;

import android.content.res.AssetFileDescriptor;

import g.x.c.l;
import g.x.d.k;

import java.io.File;
import java.util.Map;

public interface DataSource {
    final class Factory {

        static final Factory instance = new Factory();

        private Factory() {
        }

        public final DataSource create(Map<String, ? extends Object> params, l<? super String, ? extends AssetFileDescriptor> assetFileDescriptor) {
            k.e(params, "params");
            k.e(assetFileDescriptor, "assetFileDescriptor");
            String suffix = (String) params.get("suffix");
            if (suffix == null) {
                suffix = ".jpeg";
            }
            // schema: 0 string, 1 asset, 2 file, 3 bytes; any other value is treated as a string
            Object schema = params.get("schema");
            Integer valueOf = schema instanceof Integer ? (Integer) schema : null;
            int intValue = valueOf == null ? 0 : valueOf.intValue();
            String str = "";
            DataSource dataSource;
            if (intValue == 0 || intValue == 1) {
                Object obj = params.get("source");
                String str2 = obj instanceof String ? (String) obj : null;
                if (str2 == null) {
                    str2 = str;
                }
                if (intValue != 1) {
                    dataSource= new StringSource(str2, suffix);
                } else {
                    dataSource=new AssetSource(assetFileDescriptor.invoke(str2), suffix);
                }
            }else if (intValue == 2) {
                    Object value = params.get("source");
                    String str3 = value instanceof String ? (String) value : null;
                    if (str3 == null) {
                        str3 = str;
                    }
                    File file = new File(str3);
                    dataSource=new FileSource(file, suffix);
            }
            else {
                if (intValue==3) {
                    Object value2 = params.get("source");
                    byte[] bArr = value2 instanceof byte[] ? (byte[]) value2 : null;
                    if (bArr == null) {
                        bArr = new byte[0];
                    }
                    dataSource=new ByteArraySource( bArr, suffix);
                }else {
                    Object value3 = params.get("source");
                    String str4 = value3 instanceof String ? (String) value3 : null;
                    if (str4 != null) {
                        str = str4;
                    }
                    dataSource= new StringSource(str, suffix);
                }
            }
            return dataSource;
        }
    }

    public static final Factory FACTORY = Factory.instance;

    Object readBytes(g.u.d_2<? super byte[]> continuation);

    String getSuffix();
}
