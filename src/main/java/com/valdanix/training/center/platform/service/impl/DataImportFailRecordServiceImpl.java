package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.training.center.platform.entity.DataImportFailRecord;
import com.valdanix.training.center.platform.mapper.DataImportFailRecordMapper;
import com.valdanix.training.center.platform.service.IDataImportFailRecordService;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class DataImportFailRecordServiceImpl extends ServiceImpl<DataImportFailRecordMapper, DataImportFailRecord> implements IDataImportFailRecordService {

}
