/*
 * Defines a byte source that also reports a file suffix, plus a singleton factory that picks the
 * implementation from a parameter map. create reads "suffix" (default ".jpeg"), "schema" and
 * "source". Schema 1 resolves the source string to an AssetFileDescriptor through the supplied
 * function, 2 wraps it as a File, 3 takes it as a byte[], and 0 or any other value keeps it as a
 * string. A missing or wrongly typed source becomes an empty string or an empty array rather than
 * an error.
 */
package com.renvarix.flukypay.source;

import android.content.res.AssetFileDescriptor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Map;

public interface DataSource {
    final class Factory {

        static final Factory instance = new Factory();

        private Factory() {
        }

        public final DataSource create(Map<String, ? extends Object> params, Function1<? super String, ? extends AssetFileDescriptor> assetFileDescriptor) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(assetFileDescriptor, "assetFileDescriptor");
            String suffix = (String) params.get("suffix");
            if (suffix == null) {
                suffix = ".jpeg";
            }
            // schema: 0 string, 1 asset, 2 file, 3 bytes; any other value is treated as a string
            Object schema = params.get("schema");
            // A schema that is not an Integer, such as a Long or a String, counts as 0, so the
            // source is read as a string.
            Integer schemaValue = schema instanceof Integer ? (Integer) schema : null;
            int schemaType = schemaValue == null ? 0 : schemaValue.intValue();
            String sourceText = "";
            DataSource dataSource;
            if (schemaType == 0 || schemaType == 1) {
                Object source = params.get("source");
                String sourceString = source instanceof String ? (String) source : null;
                if (sourceString == null) {
                    sourceString = sourceText;
                }
                if (schemaType != 1) {
                    dataSource= new StringSource(sourceString, suffix);
                } else {
                    // The lookup function runs only for schema 1, receiving the source string,
                    // which may be empty; its return value is passed to AssetSource as is.
                    dataSource=new AssetSource(assetFileDescriptor.invoke(sourceString), suffix);
                }
            }else if (schemaType == 2) {
                    Object source = params.get("source");
                    String path = source instanceof String ? (String) source : null;
                    if (path == null) {
                        path = sourceText;
                    }
                    File file = new File(path);
                    dataSource=new FileSource(file, suffix);
            }
            else {
                if (schemaType==3) {
                    Object source = params.get("source");
                    byte[] bytes = source instanceof byte[] ? (byte[]) source : null;
                    if (bytes == null) {
                        bytes = new byte[0];
                    }
                    // Even a missing source yields a ByteArraySource over an empty array, which
                    // passes that class's byte[] check.
                    dataSource=new ByteArraySource( bytes, suffix);
                }else {
                    Object source = params.get("source");
                    String string = source instanceof String ? (String) source : null;
                    if (string != null) {
                        sourceText = string;
                    }
                    // Unknown schema values such as 4 or -1 end up here and behave like schema 0.
                    dataSource= new StringSource(sourceText, suffix);
                }
            }
            return dataSource;
        }
    }

    /**
     * Shared factory; Factory's private constructor makes this the only instance.
     */
    public static final Factory FACTORY = Factory.instance;

    /**
     * Compiled form of a suspending read: the returned Object is either the byte[] itself or the
     * coroutine suspension marker.
     */
    Object readBytes(Continuation<? super byte[]> continuation);

    String getSuffix();
}
