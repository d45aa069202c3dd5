/*
 * Verifies training results. Two results are added for one mission, and each result records the
 * mission's model. Releases are numbered in order: V1.0, then V1.1. A deleted result disappears
 * from its mission's list and can no longer be released.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TrainingMissionResultControllerTest extends TrainingTestBase {

    /**
     * Posts resultId as a request parameter through `call` and returns the raw answer, so both
     * success and refusal can be checked.
     */
    private JSONObject release(Long resultId) throws Exception {
        return call(MockMvcRequestBuilders.post("/training-mission-result/release").param("resultId", resultId.toString()));
    }

    @Test
    void addReleaseInVersionOrderAndDelete() throws Exception {
        Long model = addModel("m1", addStructure("s1", 1));
        Long mission = addMission("任务1", model);
        // Both results belong to the same mission. They are told apart below by the smallest and
        // largest result ids.
        ok(post("/training-mission-result/add", Map.of("missionId", mission, "accuracy", "0.9", "format", "onnx")));
        ok(post("/training-mission-result/add", Map.of("missionId", mission, "accuracy", "0.95")));
        Long first = id("select min(result_id) from training_mission_result");
        Long second = id("select max(result_id) from training_mission_result");
        // The result stores the model of its mission even though only missionId was sent.
        assertEquals(model, id("select model_id from training_mission_result where result_id = ?", second));

        // Releasing the first result and then the second gives V1.0 and V1.1. The later release
        // lists with resultStatus 1.
        ok(release(first));
        ok(release(second));
        JSONArray results = ((JSONObject) ok(get("/model/get"))).getJSONArray("records").getJSONObject(0)
                .getJSONArray("trainingMissionResultDtoList");
        assertEquals("V1.0", results.getJSONObject(0).getString("releaseVersion"));
        assertEquals("V1.1", results.getJSONObject(1).getString("releaseVersion"));
        assertEquals(1, results.getJSONObject(1).getIntValue("resultStatus"));

        // After deleting the first result, its mission lists one result, and releasing the deleted
        // one is a business exception.
        ok(delete("/training-mission-result/delete/" + first));
        JSONObject missionRow = ((JSONObject) ok(get("/training-mission/get"))).getJSONArray("records").getJSONObject(0);
        assertEquals(1, missionRow.getJSONArray("trainingMissionResultDtoList").size());
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), release(first).getInteger("code"));
    }
}
