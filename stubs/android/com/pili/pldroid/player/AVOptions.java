/*
 * Stand-in for the PLDroid player's AVOptions (not served by any registry): the integer options the app sets.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public int getInteger(String key, int fallback) {
        Integer value = options.get(key);
        return value == null ? fallback : value;
    }
}
