package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.dto.DatasetDetailDto;
import com.valdanix.training.center.platform.dto.DatasetFindDto;
import com.valdanix.training.center.platform.entity.Dataset;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 数据集表 Mapper 接口
 * </p>
 *
 */
public interface DatasetMapper extends CustomBaseMapper<Dataset>{
    /**
     * 根据参数分页查询数据集
     * @param findDto
     * @return
     */
    IPage<DatasetDetailDto> findPageBy(DatasetFindDto findDto);

    /**
     * 修改默认路径
     * @param datasetId
     * @param defaultStoragePath
     */
    @Update("update dataset set default_storage_path = #{defaultStoragePath}," +
            "update_time = now() where dataset_id = #{datasetId}")
    void updateDefaultStoragePath(@Param("datasetId") Long datasetId, @Param("defaultStoragePath") String defaultStoragePath);
}
