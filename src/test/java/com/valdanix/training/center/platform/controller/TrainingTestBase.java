/*
 * Setup helpers that build the chain structure, model, mission through the HTTP endpoints. Each
 * helper reads the new row's id back as the largest id in its table, so the ids depend on inserts
 * happening one at a time in increasing order.
 */
package com.valdanix.training.center.platform.controller;

import com.valdanix.training.center.platform.ApiTestBase;

import java.util.List;
import java.util.Map;

/**
 * Adds structures, models and missions through their endpoints.
 */
abstract class TrainingTestBase extends ApiTestBase {

    /**
     * Each structure gets two parameters, lr with a float type and epoch with none. Names are the
     * code with a fixed prefix, so 结构s1 is the name for code s1.
     */
    protected Long addStructure(String code, int modelClass) throws Exception {
        ok(post("/networkStructure/add", Map.of("structureName", "结构" + code, "structureCode", code, "modelClass", modelClass,
                "superParameterList", List.of(Map.of("parameterName", "学习率", "parameterCode", "lr", "parameterType", "float"),
                        Map.of("parameterName", "轮数", "parameterCode", "epoch")))));
        return id("select max(structure_id) from network_structure");
    }

    /**
     * The structure id travels as a string. Name and description are the code with fixed prefixes.
     */
    protected Long addModel(String code, Long structureId) throws Exception {
        ok(post("/model/add", Map.of("modelName", "模型" + code, "modelCode", code, "modelDescribe", "描述" + code,
                "structureId", structureId.toString())));
        return id("select max(model_id) from model");
    }

    /**
     * A new dataset is created for every mission, with code "d" plus the mission name, so two
     * missions with the same name would reuse one dataset code. The mission uses two GPUs and one
     * lr parameter stepping from 0.1 to 0.5 by 0.1.
     */
    protected Long addMission(String missionName, Long modelId) throws Exception {
        ok(post("/dataset/add", Map.of("datasetName", "数据集", "datasetCode", "d" + missionName, "datasetType", 1, "modelClass", 1)));
        Long datasetId = id("select max(dataset_id) from dataset");
        ok(post("/training-mission/add", Map.of("missionName", missionName, "modelId", modelId, "datasetId", datasetId,
                "equipCode", "gpu-1", "gpuNum", 2, "trainingMissionParameterDtoList",
                List.of(Map.of("parameterId", 1, "parameterCode", "lr", "initialValue", "0.1", "stopValue", "0.5", "stepLength", "0.1")))));
        return id("select max(mission_id) from training_mission");
    }
}
