/*
 * Stores training equipment in Redis using two keys. A hash maps each equipment code to the JSON
 * of its detail DTO, and a list keeps the codes in the order they were added so pages can be read.
 * afterPropertiesSet binds both keys after injection, and every other method depends on that
 * binding having run. Adding writes the hash and then appends the code to the list. Deleting
 * removes the code from both keys. Updating rewrites only the hash entry. Paging takes a range of
 * codes from the list and then loads their JSON from the hash.
 */
package com.valdanix.training.center.platform.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.constants.RedisConstants;
import com.valdanix.training.center.platform.dto.EquipInfoDetailDto;
import com.valdanix.training.center.platform.dto.EquipInfoDto;
import com.valdanix.training.center.platform.enums.EquipStatusEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.plugins.Pageable;
import com.valdanix.training.center.platform.service.IEquipService;

import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.BoundListOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class EquipServiceImpl implements IEquipService, InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(EquipServiceImpl.class);

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 训练装置信息缓存，以hash形式存储
     */
    @NotNull
    private BoundHashOperations<String, String, String> hashOps;

    /**
     * 训练装置信息缓存，以list形式存储
     */
    @NotNull
    private BoundListOperations<String,String> listOps;

    /**
     * New equipment always starts in FREE status, whatever status the input held.
     */
    @Override
    public Boolean addEquip(EquipInfoDto equipInfoDto) {
        EquipInfoDetailDto equipInfoDetailDto = ConvertUtils.modelMap(equipInfoDto, EquipInfoDetailDto::new);
        equipInfoDetailDto.setEquipStatus(EquipStatusEnum.FREE.getStatus());
        // putIfAbsent succeeds only when the code is not yet in the hash. Because the list push
        // below happens only after that success, this method never appends the same code to the
        // list twice.
        Boolean isSuccess = hashOps.putIfAbsent(equipInfoDto.getEquipCode(), JSONObject.toJSONString(equipInfoDetailDto));
        if (!isSuccess) {
            throw new BusinessException("已存在该编码得设备信息，无法新增");
        }
        listOps.rightPush(equipInfoDto.getEquipCode());
        return true;
    }

    @Override
    public Pageable<EquipInfoDetailDto> findPageBy(Pageable pageable) {
        // The Redis list range includes both ends. For example, a start of 0 and an end of 9
        // returns up to 10 codes.
        List<String> equipCodes = listOps.range(pageable.getStart(), pageable.getEnd());
        if (!CollectionUtils.isEmpty(equipCodes)){
            // multiGet returns the values in the same order as the codes, so records keep the
            // order in which they were added.
            List<EquipInfoDetailDto> equipInfoList = JSONObject.parseArray(listToString(hashOps.multiGet(equipCodes)), EquipInfoDetailDto.class);
            pageable.setRecords(equipInfoList);
        }
        // The total is the number of entries in the hash, not the length of the list. It is set
        // even when the page is empty.
        pageable.setTotal(hashOps.size());
        return pageable;
    }

    @Override
    public Boolean deleteEquip(String equipCode) {
        // A code that is missing from the hash parses to null, and it is still treated as
        // deletable.
        EquipInfoDetailDto equipInfo = JSONObject.parseObject(hashOps.get(equipCode), EquipInfoDetailDto.class);
        if (equipInfo == null || Objects.equals(equipInfo.getEquipStatus(), EquipStatusEnum.FREE.getStatus())) {
            hashOps.delete(equipCode);
            // A count of 0 removes every occurrence of the code from the list.
            listOps.remove(0L, equipCode);
            return true;
        }
        throw new BusinessException("该设备不是空闲状态，无法删除");

    }

    @Override
    public Boolean updateEquip(EquipInfoDto equipInfoDto) {
        // Only the name and GPU count are overwritten. Status and all other stored fields are kept
        // from the existing JSON.
        EquipInfoDetailDto equipInfoDetailDto = JSONObject.parseObject(hashOps.get(equipInfoDto.getEquipCode()), EquipInfoDetailDto.class);
        if (equipInfoDetailDto != null) {
            equipInfoDetailDto.setEquipName(equipInfoDto.getEquipName());
            equipInfoDetailDto.setGpuNum(equipInfoDto.getGpuNum());
            hashOps.put(equipInfoDto.getEquipCode(), JSONObject.toJSONString(equipInfoDetailDto));
        } else {
            throw new BusinessException("找不到该编码的设备");
        }
        return true;
    }

    @Override
    public void afterPropertiesSet() {
        // The null checks make the binding happen only once. Each bound operation stays fixed to
        // its Redis key from RedisConstants.
        if (hashOps == null) {
            hashOps = stringRedisTemplate.boundHashOps(RedisConstants.TRAINING_EQUIP_INFO_HASH);
        }
        if (listOps == null) {
            listOps = stringRedisTemplate.boundListOps(RedisConstants.TRAINING_EQUIP_INFO_LIST);
        }
    }

}
