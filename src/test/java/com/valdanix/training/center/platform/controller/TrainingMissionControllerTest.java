/*
 * Tests the training mission endpoints. Listing a mission returns its model code, dataset name,
 * status and parameter list. Deletion is refused while the mission is in training and succeeds
 * after the test sets the status to 3 directly in the table. A whitespace-only mission name is
 * refused before anything is created.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TrainingMissionControllerTest extends TrainingTestBase {

    @Test
    void addListAndDeleteOnceTrainingIsDone() throws Exception {
        Long model = addModel("m1", addStructure("s1", 1));
        Long mission = addMission("任务7", model);
        addMission("任务8", model);

        // The name filter returns only 任务7 out of the two missions.
        JSONObject page = ok(get("/training-mission/get?missionName=任务7"));
        assertEquals(1, page.getIntValue("total"));
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        assertEquals("任务7", row.getString("missionName"));
        assertEquals("m1", row.getString("modelCode"));
        // The dataset name comes from the one `addMission` creates for each mission.
        assertEquals("数据集", row.getString("datasetName"));
        // A freshly added mission lists with status 1.
        assertEquals(1, row.getIntValue("missionStatus"));
        // The stop value reads back as the string "0.5" that `addMission` sent.
        assertEquals("0.5", row.getJSONArray("trainingMissionParameterDtoList").getJSONObject(0).getString("stopValue"));

        // At status 1, deletion is refused with a fixed message.
        JSONObject inTraining = delete("/training-mission/delete/" + mission);
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(), inTraining.getInteger("code"));
        assertEquals("该模型训练正在进行中，无法删除", inTraining.getString("message"));

        // The status is changed through JDBC because the test has no endpoint that finishes
        // training.
        jdbc.update("update training_mission set mission_status = 3 where mission_id = ?", mission);
        ok(delete("/training-mission/delete/" + mission));
        assertEquals(1, ((JSONObject) ok(get("/training-mission/get"))).getIntValue("total"));
    }

    @Test
    void refusesABlankMissionName() throws Exception {
        // The name is a single space, so the blank check must trim it; the answer carries the
        // name-specific message.
        JSONObject blank = post("/training-mission/add", Map.of("missionName", " ", "modelId", 1, "datasetId", 1, "equipCode", "gpu-1", "gpuNum", 1));
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), blank.getInteger("code"));
        assertEquals("训练任务名称不能为空", blank.getString("message"));
    }
}
