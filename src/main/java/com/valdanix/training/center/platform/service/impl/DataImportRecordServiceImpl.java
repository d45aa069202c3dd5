/*
 * Returns the detail of one data import record by passing the record id straight to a custom
 * mapper query. Plain create, read, update and delete calls come from the MyBatis-Plus ServiceImpl
 * base class.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.training.center.platform.dto.DataImportRecordDetailDto;
import com.valdanix.training.center.platform.entity.DataImportRecord;
import com.valdanix.training.center.platform.mapper.DataImportRecordMapper;
import com.valdanix.training.center.platform.service.IDataImportRecordService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class DataImportRecordServiceImpl extends ServiceImpl<DataImportRecordMapper, DataImportRecord> implements IDataImportRecordService {

    @Resource
    private DataImportRecordMapper dataImportRecordMapper;

    @Override
    public DataImportRecordDetailDto getImportRecordDetail(Long recordId) {
        // The mapper's result is returned unchanged, with no extra checks or mapping in this
        // layer.
        return dataImportRecordMapper.getImportRecordDetail(recordId);
    }
}
