/*
 * Merges header values into a multi-valued header map, and builds a new list each time, so neither
 * the old list nor the given one is changed.
 */
package com.norvimex.sdk.network.handle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 处理HeaderFields的扩展字段
 */
public class HeaderHandle {

    /**
     * 把扩展字段的值加到map中；已有该字段时，其原有的值在前
     */
    public static void setHeader(Map<String, List<String>> map, String fieldName, List<String> valueList) {
        // For example, existing [a] plus [b] gives [a, b].
        List<String> values = new ArrayList<>();
        if (map.containsKey(fieldName)) {
            values.addAll(map.get(fieldName));
        }
        values.addAll(valueList);
        map.put(fieldName, values);
    }
}
