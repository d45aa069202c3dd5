package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.dto.ImageMetaInfoDetailDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoFindDto;
import com.valdanix.training.center.platform.entity.ImageMetaInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * 图像元数据表 Mapper 接口
 * </p>
 *
 */
public interface ImageMetaInfoMapper extends BaseMapper<ImageMetaInfo>{
    /**
     * 根据 fileKey 查询文件
     * @param fileKey 文件 key
     * @return
     */
    @Select("select * from image_meta_info where file_key = #{fileKey}")
    ImageMetaInfo selectByFileKey(@Param("fileKey") String fileKey);

    /**
     * 根据数据集去重返回 filePath
     * @param datasetId 数据集 ID
     * @return
     */
    @Select("select file_path from image_meta_info where dataset_id = #{datasetId} group by file_path")
    List<String> selectFilePathList(@Param("datasetId") Long datasetId);

    /**
     * 根据条件查询分页数据
     * @param findDto
     * @return
     */
    IPage<ImageMetaInfoDetailDto> findPageBy(ImageMetaInfoFindDto findDto);

    /**
     * 根据数据集查询一个图像
     * @param datasetId 数据集 ID
     * @return
     */
    @Select("select * from image_meta_info where dataset_id = #{datasetId} limit 0,1")
    ImageMetaInfo selectByDatasetId(@Param("datasetId") Long datasetId);
}
