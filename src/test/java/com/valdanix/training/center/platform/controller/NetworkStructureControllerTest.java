/*
 * Covers network structures and their hyperparameter lists. Each structure is added with two
 * parameters. Deleting one structure leaves the other's parameters intact. An update replaces the
 * whole list. After a model refers to a structure, deleting it or changing its model class is
 * refused with a fixed message.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class NetworkStructureControllerTest extends TrainingTestBase {

    /**
     * Reads the parameter list of the first record matching the name filter, so the name must
     * match at least one structure.
     */
    private JSONArray parametersOf(String structureName) throws Exception {
        JSONObject page = ok(get("/networkStructure/get?structureName=" + structureName));
        return page.getJSONArray("records").getJSONObject(0).getJSONArray("superParameterList");
    }

    @Test
    void addUpdateListAndDelete() throws Exception {
        Long first = addStructure("s1", 1);
        Long second = addStructure("s2", 2);
        // `addStructure` sends lr then epoch, and lr is listed first.
        JSONArray parameters = parametersOf("结构s1");
        assertEquals(2, parameters.size());
        assertEquals("lr", parameters.getJSONObject(0).getString("parameterCode"));

        // Deleting s2 leaves one structure in an unfiltered page of ten.
        ok(delete("/networkStructure/delete/" + second));
        JSONObject page = ok(get("/networkStructure/get?current=1&size=10"));
        assertEquals(1, page.getIntValue("total"));
        // only the deleted structure's parameters go with it
        assertEquals(2, parametersOf("结构s1").size());

        // With no model attached yet, name, class and parameters can all change. The two old
        // parameters are replaced by the single "batch" one rather than merged.
        ok(post("/networkStructure/update", Map.of("structureId", first, "structureName", "新结构", "modelClass", 2,
                "superParameterList", List.of(Map.of("parameterName", "批大小", "parameterCode", "batch")))));
        parameters = parametersOf("新结构");
        assertEquals(1, parameters.size());
        assertEquals("batch", parameters.getJSONObject(0).getString("parameterCode"));
    }

    @Test
    void refusesDuplicateCodeAndChangesWhileAModelUsesIt() throws Exception {
        Long structure = addStructure("s1", 1);
        // A second structure with code s1 is refused even under a different name.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), post("/networkStructure/add",
                Map.of("structureName", "重复", "structureCode", "s1", "modelClass", 1)).getInteger("code"));
        addModel("m1", structure);

        // Once model m1 uses the structure, deletion is refused.
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), delete("/networkStructure/delete/" + structure).getInteger("code"));
        // Changing the model class while a model refers to the structure gives a business
        // exception with a fixed message.
        JSONObject changeClass = post("/networkStructure/update", Map.of("structureId", structure, "structureName", "结构", "modelClass", 2));
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), changeClass.getInteger("code"));
        assertEquals("该网络结构和模型存在关联关系，无法修改模型类型", changeClass.getString("message"));
        // the name alone may change
        ok(post("/networkStructure/update", Map.of("structureId", structure, "structureName", "结构", "modelClass", 1)));
    }
}
