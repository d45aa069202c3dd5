/*
 * Tests the device registry, which lives in Redis: a hash holds each device's JSON by code, and a
 * list holds the codes. It covers adding, paging, updating and deleting, and the refusals for
 * duplicates, unknown codes, devices in training and missing fields.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.ApiTestBase;
import com.valdanix.training.center.platform.constants.RedisConstants;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class EquipInfoControllerTest extends ApiTestBase {

    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void clearKeys() {
        // Truncating tables does not touch Redis, so both keys are removed before each test.
        redis.delete(List.of(RedisConstants.TRAINING_EQUIP_INFO_HASH, RedisConstants.TRAINING_EQUIP_INFO_LIST));
    }

    private JSONObject add(String code) throws Exception {
        return post("/equip-info/add", Map.of("equipCode", code, "equipName", "设备" + code, "gpuNum", 4));
    }

    private JSONObject stored(String code) {
        // Reads the stored JSON straight from the hash, bypassing the API.
        return JSON.parseObject((String) redis.opsForHash().get(RedisConstants.TRAINING_EQUIP_INFO_HASH, code));
    }

    private void setTraining(String code) {
        JSONObject equip = stored(code);
        // Writes status 2 straight into Redis to put the device in training.
        equip.put("equipStatus", 2);
        redis.opsForHash().put(RedisConstants.TRAINING_EQUIP_INFO_HASH, code, equip.toJSONString());
    }

    @Test
    void addPageUpdateAndDelete() throws Exception {
        for (int i = 1; i <= 5; i++) {
            assertEquals(true, ok(add("e" + i)));
        }
        // A new device starts with status 1.
        assertEquals(1, stored("e1").getIntValue("equipStatus"));
        // Page 2 of size 2 holds the third and fourth devices added, so pages follow insertion
        // order.
        JSONObject page = ok(get("/equip-info/get?current=2&size=2"));
        assertEquals(5, page.getIntValue("total"));
        JSONArray records = page.getJSONArray("records");
        assertEquals(2, records.size());
        assertEquals("e3", records.getJSONObject(0).getString("equipCode"));
        assertEquals("e4", records.getJSONObject(1).getString("equipCode"));
        // The last page holds the one remaining device.
        assertEquals(1, ((JSONObject) ok(get("/equip-info/get?current=3&size=2"))).getJSONArray("records").size());

        setTraining("e2");
        ok(post("/equip-info/update", Map.of("equipCode", "e2", "equipName", "新设备", "gpuNum", 8)));
        // Index 1 of the first page is e2.
        JSONObject updated = ((JSONObject) ok(get("/equip-info/get?current=1&size=2"))).getJSONArray("records").getJSONObject(1);
        assertEquals("新设备", updated.getString("equipName"));
        assertEquals(8, updated.getIntValue("gpuNum"));
        // The update keeps the status, so e2 is still in training.
        assertEquals(2, updated.getIntValue("equipStatus"));

        ok(delete("/equip-info/delete/e3"));
        assertFalse(redis.opsForHash().hasKey(RedisConstants.TRAINING_EQUIP_INFO_HASH, "e3"));
        // Deleting removes the code from both the hash and the list.
        assertFalse(redis.opsForList().range(RedisConstants.TRAINING_EQUIP_INFO_LIST, 0, -1).contains("e3"));
        JSONObject training = delete("/equip-info/delete/e2");
        // A device in training cannot be deleted.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), training.getInteger("code"));
        assertEquals(4, ((JSONObject) ok(get("/equip-info/get"))).getIntValue("total"));
    }

    @Test
    void refusesDuplicateUnknownAndIncompleteDevices() throws Exception {
        ok(add("e1"));
        // Adding an existing code is refused.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), add("e1").getInteger("code"));
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(),
                post("/equip-info/update", Map.of("equipCode", "nope", "equipName", "无", "gpuNum", 1)).getInteger("code"));

        // A name of one space counts as blank.
        JSONObject blankName = post("/equip-info/add", Map.of("equipCode", "e2", "equipName", " ", "gpuNum", 1));
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), blankName.getInteger("code"));
        assertEquals("设备名称不能为空", blankName.getString("message"));
        // Without gpuNum, the answer names the missing field.
        assertEquals("GPU数量不能为空", post("/equip-info/add", Map.of("equipCode", "e2", "equipName", "设备")).getString("message"));
    }
}
