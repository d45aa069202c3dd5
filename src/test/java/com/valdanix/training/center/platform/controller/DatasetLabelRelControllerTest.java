/*
 * Checks linking labels to a dataset singly and in batches, listing the links with label details,
 * unlinking, and the refusals for an empty or incomplete batch and for unlinking a label that
 * boxes still use.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONArray;
import com.valdanix.training.center.platform.ApiTestBase;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DatasetLabelRelControllerTest extends ApiTestBase {

    /**
     * Set by prepare; each test calls it first because tables are emptied before every test.
     */
    private Long dataset;
    private Long cat;
    private Long dog;

    private void prepare() throws Exception {
        ok(post("/dataset/add", Map.of("datasetName", "数据集", "datasetCode", "d1", "datasetType", 1, "modelClass", 2)));
        ok(post("/label/add", Map.of("labelName", "猫", "labelCode", "cat")));
        ok(post("/label/add", Map.of("labelName", "狗", "labelCode", "dog")));
        dataset = id("select dataset_id from dataset");
        cat = id("select label_id from label where label_code = 'cat'");
        dog = id("select label_id from label where label_code = 'dog'");
    }

    private Object unlink(Long labelId) throws Exception {
        // Built by hand as a DELETE carrying a JSON body, and returns only the answer code so
        // refusals can be checked.
        return call(MockMvcRequestBuilders.delete("/datasetLabelRel/delete").contentType(MediaType.APPLICATION_JSON)
                .content("{\"datasetId\":" + dataset + ",\"labelId\":" + labelId + "}")).getInteger("code");
    }

    @Test
    void linkListAndUnlink() throws Exception {
        prepare();
        // Both links are sent in one addBatch request.
        ok(post("/datasetLabelRel/addBatch", List.of(Map.of("datasetId", dataset, "labelId", cat), Map.of("datasetId", dataset, "labelId", dog))));
        JSONArray links = ok(get("/datasetLabelRel/getDatasetLabelRelDetail/" + dataset));
        // The test expects the links in the order added, cat before dog.
        assertEquals(2, links.size());
        assertEquals("猫", links.getJSONObject(0).getString("labelName"));
        assertEquals("dog", links.getJSONObject(1).getString("labelCode"));

        unlink(cat);
        links = ok(get("/datasetLabelRel/getDatasetLabelRelDetail/" + dataset));
        assertEquals(1, links.size());
        assertEquals("狗", links.getJSONObject(0).getString("labelName"));

        // An unlinked label can be linked again.
        ok(post("/datasetLabelRel/add", Map.of("datasetId", dataset, "labelId", cat)));
        assertEquals(2, ((JSONArray) ok(get("/datasetLabelRel/getDatasetLabelRelDetail/" + dataset))).size());
    }

    @Test
    void refusesEmptyBatchAndUnlinkOfALabelInUse() throws Exception {
        prepare();
        // An empty list is refused as a blank parameter.
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), post("/datasetLabelRel/addBatch", List.of()).getInteger("code"));
        // An entry without labelId fails as an internal error, and the count below shows nothing
        // was saved.
        assertEquals(ResultCode.SERVER_ERROR.getCode(), post("/datasetLabelRel/addBatch", List.of(Map.of("datasetId", dataset))).getInteger("code"));
        assertEquals(0, id("select count(*) from dataset_label_rel"));

        ok(post("/datasetLabelRel/add", Map.of("datasetId", dataset, "labelId", cat)));
        // A box that uses cat in this dataset makes the unlink fail, and the link stays.
        jdbc.update("insert into label_box (label_id, dataset_id, image_id) values (?, ?, 1)", cat, dataset);
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), unlink(cat));
        assertEquals(1, ((JSONArray) ok(get("/datasetLabelRel/getDatasetLabelRelDetail/" + dataset))).size());
    }
}
