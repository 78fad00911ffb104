/*
 * Converts response text into an object of the requested class.
 */
package com.renvarix.edu.mobile.okHttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
