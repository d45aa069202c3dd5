package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.entity.DataImportFailRecord;

/**
 * <p>
 * 数据导入失败记录 服务类
 * </p>
 *
 */
public interface IDataImportFailRecordService extends IService<DataImportFailRecord> {

}
