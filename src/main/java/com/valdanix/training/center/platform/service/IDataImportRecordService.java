package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.DataImportRecordDetailDto;
import com.valdanix.training.center.platform.entity.DataImportRecord;

/**
 * <p>
 * 数据导入记录 服务类
 * </p>
 *
 */
public interface IDataImportRecordService extends IService<DataImportRecord> {
    /**
     * 获取数据导入次数详细信息
     * @param recordId 记录 Id
     * @return
     */
    DataImportRecordDetailDto getImportRecordDetail(Long recordId);
}
