/*
 * Drives the dataset endpoints end to end: create, rename, paged search with label, image and mark
 * counts, logical delete, and the refusals for duplicate codes, datasets holding images and
 * unknown ids.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.ApiTestBase;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DatasetControllerTest extends ApiTestBase {

    private JSONObject addDataset(String code, int modelClass) throws Exception {
        // The name is 数据集 followed by the code, so a search for 改 matches only a renamed dataset.
        return post("/dataset/add", Map.of("datasetName", "数据集" + code, "datasetCode", code, "datasetType", 1, "modelClass", modelClass));
    }

    @Test
    void addUpdateListAndDelete() throws Exception {
        ok(addDataset("d1", 1));
        ok(addDataset("d2", 2));
        Long d1 = id("select dataset_id from dataset where dataset_code = 'd1'");
        ok(post("/label/add", Map.of("labelName", "猫", "labelCode", "cat")));
        Long cat = id("select label_id from label");
        ok(post("/datasetLabelRel/add", Map.of("datasetId", d1, "labelId", cat)));
        // Two images inserted directly, one with mark_status 1, give imageCount 2 and markCount 1
        // below.
        jdbc.update("insert into image_meta_info (dataset_id, file_key, mark_status) values (?, 'k1', 1), (?, 'k2', 0)", d1, d1);

        ok(post("/dataset/update", Map.of("datasetId", d1, "datasetName", "改名")));
        JSONObject page = ok(get("/dataset/findPageBy?datasetName=改&datasetType=1"));
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        assertEquals("改名", row.getString("datasetName"));
        // A dataset created through the API reports status 0.
        assertEquals(0, row.getIntValue("datasetStatus"));
        assertEquals("cat", row.getJSONArray("labelDtoList").getJSONObject(0).getString("labelCode"));
        assertEquals(2, row.getIntValue("imageCount"));
        assertEquals(1, row.getIntValue("markCount"));
        // total counts all matches, not just the one-record page.
        assertEquals(2, ((JSONObject) ok(get("/dataset/findPageBy?current=1&size=1"))).getIntValue("total"));

        Long d2 = id("select dataset_id from dataset where dataset_code = 'd2'");
        ok(delete("/dataset/delete/" + d2));
        // Only d1 remains: the logically deleted d2 drops out of the search.
        assertEquals(1, ((JSONObject) ok(get("/dataset/findPageBy"))).getIntValue("total"));
    }

    @Test
    void refusesDuplicateCodeInOneModelClassAndDeleteWithImages() throws Exception {
        ok(addDataset("d1", 1));
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), addDataset("d1", 1).getInteger("code"));
        // The same code is accepted in another model class.
        ok(addDataset("d1", 2));

        // Only one dataset has model_class 1, so this returns a single id.
        Long d1 = id("select dataset_id from dataset where model_class = 1");
        jdbc.update("insert into image_meta_info (dataset_id, file_key) values (?, 'k1')", d1);
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), delete("/dataset/delete/" + d1).getInteger("code"));
        // 999 names no dataset, so the rename is refused.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), post("/dataset/update", Map.of("datasetId", 999, "datasetName", "无")).getInteger("code"));
    }
}
