package com.valdanix.training.center.platform.mapper;

import com.valdanix.training.center.platform.entity.DataImportFailRecord;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

/**
 * <p>
 * 数据导入失败记录 Mapper 接口
 * </p>
 *
 */
public interface DataImportFailRecordMapper extends CustomBaseMapper<DataImportFailRecord>{

}
