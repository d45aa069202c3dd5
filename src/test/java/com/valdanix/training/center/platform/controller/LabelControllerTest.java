/*
 * Drives the label endpoints end to end: adding, paged and name-filtered listing, renaming and
 * deleting. It also checks refusals for a reused code, a missing id and a whitespace-only name,
 * using result codes and messages.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.ApiTestBase;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LabelControllerTest extends ApiTestBase {

    @Test
    void addUpdateListAndDelete() throws Exception {
        // Adding answers the boolean true as its data.
        assertEquals(true, ok(post("/label/add", Map.of("labelName", "猫", "labelCode", "cat"))));
        ok(post("/label/add", Map.of("labelName", "狗", "labelCode", "dog")));
        Long catId = id("select label_id from label where label_code = 'cat'");

        // With page size 1 the total still counts both labels while records holds one.
        JSONObject page = ok(get("/label/findPageBy?current=1&size=1"));
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("records").size());
        JSONArray found = ((JSONObject) ok(get("/label/findPageBy?labelName=狗"))).getJSONArray("records");
        assertEquals(1, found.size());
        assertEquals("dog", found.getJSONObject(0).getString("labelCode"));

        // The update sends only id and name; the new name is read straight from the table.
        ok(post("/label/update", Map.of("labelId", catId, "labelName", "小猫")));
        assertEquals("小猫", jdbc.queryForObject("select label_name from label where label_id = ?", String.class, catId));

        // After deletion the listing total drops to 1, so deleted labels are excluded.
        ok(delete("/label/delete/" + catId));
        JSONObject left = ok(get("/label/findPageBy"));
        assertEquals(1, left.getIntValue("total"));
        // a deleted label's code can be taken again
        ok(post("/label/add", Map.of("labelName", "猫", "labelCode", "cat")));
    }

    @Test
    void refusesDuplicateCodeMissingLabelAndBlankName() throws Exception {
        ok(post("/label/add", Map.of("labelName", "猫", "labelCode", "cat")));
        // A second label with the same live code is a business exception.
        JSONObject duplicate = post("/label/add", Map.of("labelName", "另一只猫", "labelCode", "cat"));
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), duplicate.getInteger("code"));

        // Updating an id that does not exist is reported as a blank parameter whose message
        // contains "找不到".
        JSONObject missing = post("/label/update", Map.of("labelId", 999, "labelName", "无"));
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), missing.getInteger("code"));
        assertTrue(missing.getString("message").contains("找不到"));

        // A name of a single space counts as blank, so the name is checked after trimming.
        JSONObject blank = post("/label/add", Map.of("labelName", " ", "labelCode", "dog"));
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), blank.getInteger("code"));
        assertEquals("标签名称不能为空", blank.getString("message"));
    }
}
