/*
 * Holds a single public static string field that the adapter classes reference.
 */
package com.dx168.fastdex.runtime.antilazyload;

public class AntilazyLoad {
    static public String str = "";
}
