package com.valdanix.training.center.platform.mapper;

import com.valdanix.training.center.platform.entity.TrainingMissionResult;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 训练结果表 Mapper 接口
 * </p>
 *
 */
public interface TrainingMissionResultMapper extends CustomBaseMapper<TrainingMissionResult>{
    /**
     * 根据 modelId 查询最近发布的一个版本
     * @param modelId 模型 Id
     * @return
     */
    @Select("select release_version from training_mission_result where model_id = #{modelId} order by release_version desc limit 0,1")
    String selectLastReleasedVersion(@Param("modelId") Long modelId);

    /**
     * 更新 resultStatus 与 releaseVersion 字段
     * @param resultId
     * @param resultStatus
     * @param releaseVersion
     */
    @Update("update training_mission_result set result_status = #{resultStatus}, release_version = #{releaseVersion} where result_id = #{resultId}")
    void updateResultStatus(@Param("resultId") Long resultId, @Param("resultStatus") Integer resultStatus,
                            @Param("releaseVersion") String releaseVersion);
}
