/*
 * Holds one shared Jackson ObjectMapper, created when the class loads, that ignores unknown JSON
 * properties instead of failing on them.
 */
package com.tool.audio.framework.utils.json_parse;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 全局共用的 Jackson ObjectMapper（忽略json中多出的字段）
 */
public class JacksonObjectMapper {

    private static final ObjectMapper INSTANCE = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getInstance() {
        return INSTANCE;
    }
}
