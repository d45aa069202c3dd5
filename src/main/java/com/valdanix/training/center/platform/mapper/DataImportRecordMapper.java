package com.valdanix.training.center.platform.mapper;

import com.valdanix.training.center.platform.dto.DataImportRecordDetailDto;
import com.valdanix.training.center.platform.entity.DataImportRecord;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 数据导入记录 Mapper 接口
 * </p>
 *
 */
public interface DataImportRecordMapper extends CustomBaseMapper<DataImportRecord>{
    /**
     * 增加 第 N 次执行
     * @param recordId 记录 ID
     */
    @Update("update data_import_record set execute_number = execute_number + 1 where record_id = #{recordId}")
    void updateExecuteNumberByRecordId(@Param("recordId") Long recordId);

    /**
     * 导入失败的文件总数
     * @param recordId 记录ID
     */
    @Update("update data_import_record set fail_number = fail_number + 1 where record_id = #{recordId}")
    void updateFailNumberByRecordId(@Param("recordId") Long recordId);

    /**
     * 更新导入记录状态
     */
    @Update("update data_import_record set status = #{status} where record_id = #{recordId}")
    void updateRecordStatus(@Param("status") Integer status, @Param("recordId") Long recordId);

    /**
     * 获取导入记录详细信息
     * @param recordId 记录 Id
     * @return
     */
    DataImportRecordDetailDto getImportRecordDetail(@Param("recordId") Long recordId);
}
