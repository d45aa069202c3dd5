/*
 * Checks the model endpoints on top of structures created through the training helpers. An update
 * can move a model to another structure, and the listing then reports that structure's name and
 * model class. Code reuse is refused. Once a mission uses a model, deleting it and changing its
 * structure are refused, while a rename with the same structure still passes.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ModelControllerTest extends TrainingTestBase {

    @Test
    void addUpdateListAndDelete() throws Exception {
        Long classify = addStructure("s1", 1);
        Long detection = addStructure("s2", 2);
        Long model = addModel("m1", classify);
        addModel("m2", detection);

        // `structureId` is sent as a string, as in `addModel`. Moving m1 to structure s2 makes it
        // list under model class 2.
        ok(post("/model/update", Map.of("modelId", model, "modelName", "新模型", "modelDescribe", "新描述", "structureId", detection.toString())));
        // The class filter and the description filter "新" together match only the updated model.
        JSONObject page = ok(get("/model/get?modelClass=2&modelDescribe=新"));
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        assertEquals("新模型", row.getString("modelName"));
        assertEquals("结构s2", row.getString("structureName"));
        assertEquals(2, row.getIntValue("modelClass"));

        // After deletion one model remains, and it is m2.
        ok(delete("/model/delete/" + model));
        page = ok(get("/model/get?modelName=模型"));
        assertEquals(1, page.getIntValue("total"));
        assertEquals("m2", page.getJSONArray("records").getJSONObject(0).getString("modelCode"));
    }

    @Test
    void refusesDuplicateCodeAndChangesWhileAMissionUsesIt() throws Exception {
        Long structure = addStructure("s1", 1);
        Long model = addModel("m1", structure);
        // The duplicate is caught by code even though name and description differ.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), post("/model/add",
                Map.of("modelName", "重复", "modelCode", "m1", "structureId", structure.toString())).getInteger("code"));
        addMission("任务1", model);

        Long other = addStructure("s2", 1);
        // Once a mission exists, switching the structure and deleting are both refused as business
        // exceptions.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), post("/model/update",
                Map.of("modelId", model, "modelName", "模型", "structureId", other.toString())).getInteger("code"));
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), delete("/model/delete/" + model).getInteger("code"));
        // Keeping the same structure while changing only the name still succeeds.
        ok(post("/model/update", Map.of("modelId", model, "modelName", "只改名", "structureId", structure.toString())));
    }
}
