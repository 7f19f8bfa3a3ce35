/*
 * Holds a single static map from string keys to EPG event lists that every caller shares.
 * setEpgMap swaps in the given map object instead of copying its entries.
 */
package com.bravaren.uni.utils;

import com.bravaren.uni.models.EpgEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataHolder {
    private static Map<String, List<EpgEvent>> epgMap = new HashMap<>();

    public static void setEpgMap(Map<String, List<EpgEvent>> map) {
        epgMap = map;
    }

    public static Map<String, List<EpgEvent>> getEpgMap() {
        return epgMap;
    }
}
