/*
 * Manages network structures together with their super parameters. Adding rejects a code already
 * held by a live structure, inserts the structure, then saves its parameter list stamped with the
 * new structure id. Updating rewrites the name and model class, removes the structure's existing
 * parameters and saves the supplied list afresh. Deleting soft-deletes the structure and marks its
 * parameters deleted. hasRelatedModel looks for live models pointing at the structure, and it
 * blocks deletion or any change of model class while such models exist.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.dto.NetworkStructureAddDto;
import com.valdanix.training.center.platform.dto.NetworkStructureDetailDto;
import com.valdanix.training.center.platform.dto.NetworkStructureFindDto;
import com.valdanix.training.center.platform.dto.NetworkStructureUpdateDto;
import com.valdanix.training.center.platform.dto.SuperParameterDto;
import com.valdanix.training.center.platform.entity.Model;
import com.valdanix.training.center.platform.entity.NetworkStructure;
import com.valdanix.training.center.platform.entity.SuperParameter;
import com.valdanix.training.center.platform.enums.HasBeenDeletedEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.ModelMapper;
import com.valdanix.training.center.platform.mapper.NetworkStructureMapper;
import com.valdanix.training.center.platform.mapper.SuperParameterMapper;
import com.valdanix.training.center.platform.service.INetworkStructureService;
import com.valdanix.training.center.platform.service.ISuperParameterService;
import com.valdanix.training.center.platform.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 网络结构 服务实现类
 * </p>
 *
 */
@Service
public class NetworkStructureServiceImpl extends ServiceImpl<NetworkStructureMapper, NetworkStructure> implements INetworkStructureService {

    @Resource
    private NetworkStructureMapper networkStructureMapper;

    @Resource
    private SuperParameterMapper superParameterMapper;

    /**
     * Used for the batch insert of parameters and their bulk soft delete, while
     * superParameterMapper serves only the removal of parameters during an update.
     */
    @Autowired
    private ISuperParameterService superParameterService;

    @Resource
    private ModelMapper modelMapper;

    @Override
    public Boolean addNetworkStructure(NetworkStructureAddDto networkStructureAddDto) {
        // Only structure_id is selected because the row is just a presence test; a code held only
        // by soft-deleted structures does not count.
        QueryWrapper<NetworkStructure> queryWrapper = new QueryWrapper<NetworkStructure>().select("structure_id").and(e -> {
            e.eq("structure_code", networkStructureAddDto.getStructureCode());
        }).and(e -> {
            e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus());
        });
        NetworkStructure networkStructure = networkStructureMapper.selectOne(queryWrapper);
        if (networkStructure != null) {
            throw new BusinessException("已存在该编码的网络结构");
        }
        networkStructure = ConvertUtils.modelMap(networkStructureAddDto, NetworkStructure::new);
        Date current = DateTimeUtil.getNow();
        networkStructure.setCreateTime(current);
        networkStructure.setUpdateTime(current);
        networkStructureMapper.insert(networkStructure);
        // 保存超参数信息
        saveSuperParameter(networkStructureAddDto.getSuperParameterList(), networkStructure);
        return true;
    }

    /**
     * Converts each DTO to an entity, binds it to the structure's id and stamps its create time
     * with the structure's update time. On add that equals the structure's create time; on update
     * it is the new modification time. A null or empty list saves nothing. The structure must
     * already carry its id.
     */
    private void saveSuperParameter(List<SuperParameterDto> superParameterDtoList, NetworkStructure networkStructure) {
        if (!CollectionUtils.isEmpty(superParameterDtoList)) {
            // Presized to the DTO count, since every DTO yields exactly one entity.
            List<SuperParameter> superParameterList = new ArrayList<>(superParameterDtoList.size());
            for (SuperParameterDto superParameterDto : superParameterDtoList) {
                SuperParameter superParameter = ConvertUtils.modelMap(superParameterDto, SuperParameter::new);
                superParameter.setStructureId(networkStructure.getStructureId());
                superParameter.setCreateTime(networkStructure.getUpdateTime());
                superParameterList.add(superParameter);
            }
            // All rows go in one saveBatch call rather than one insert per parameter.
            superParameterService.saveBatch(superParameterList);
        }
    }

    @Override
    public Boolean deleteNetworkStructure(Long structureId) {
        // 关联关系的网络结构不允许删除
        if (hasRelatedModel(structureId)) {
            throw new BusinessException("该网络结构和模型存在关联关系，无法删除");
        }
        // The structure is soft-deleted and its parameters are then marked deleted by
        // structure_id, both only after the model check has passed; the parameter update sets the
        // flag on every row with that structure id.
        networkStructureMapper.logicDeleteById(structureId);
        // 同时逻辑删除绑定的超参数信息
        superParameterService.update(new UpdateWrapper<SuperParameter>().set("has_been_deleted", HasBeenDeletedEnum.YES.getStatus()).eq("structure_id", structureId));
        return true;
    }

    /**
     * @Description: 判断网络结构下是否绑定了模型
     * @param structureId 网络id
     */
    private Boolean hasRelatedModel(Long structureId) {
        // Only live models bound to the structure count; a structure whose models are all
        // soft-deleted can be deleted or change class.
        QueryWrapper<Model> queryWrapper = new QueryWrapper<Model>().select("model_id").and(e -> {
            e.eq("structure_id", structureId);
        }).and(e -> {
            e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus());
        });
        List<Model> modelList = modelMapper.selectList(queryWrapper);
        return !CollectionUtils.isEmpty(modelList);
    }

    @Override
    public Boolean updateNetworkStructure(NetworkStructureUpdateDto networkStructureUpdateDto) {
        NetworkStructure networkStructure = networkStructureMapper.selectByIdNotDeleted(networkStructureUpdateDto.getStructureId());
        if (networkStructure == null) {
            throw new BusinessException("找不到需要修改的网络结构");
        }
        // The name is applied before the class check, but a thrown exception stops before
        // updateById, so nothing is saved.
        networkStructure.setStructureName(networkStructureUpdateDto.getStructureName());
        // 若模型类型发生变化，并且当前网络结构有绑定关联关系，则抛出异常，不允许修改模型类型
        if (!Objects.equals(networkStructure.getModelClass(), networkStructureUpdateDto.getModelClass()) && hasRelatedModel(networkStructure.getStructureId())) {
            // For example, class A changed to B with one live model bound is refused, while
            // keeping the same class passes even when models are bound.
            throw new BusinessException("该网络结构和模型存在关联关系，无法修改模型类型");
        }
        networkStructure.setModelClass(networkStructureUpdateDto.getModelClass());
        networkStructure.setUpdateTime(DateTimeUtil.getNow());
        networkStructureMapper.updateById(networkStructure);
        // 数据修改，需要删除已有的超参数，重新保存
        superParameterMapper.deleteByStructureId(networkStructure.getStructureId());
        // Because saveSuperParameter skips a null or empty list, an update that sends no
        // parameters leaves the structure with none after the removal above.
        saveSuperParameter(networkStructureUpdateDto.getSuperParameterList(), networkStructure);
        return true;
    }

    @Override
    public IPage<NetworkStructureDetailDto> findPageBy(NetworkStructureFindDto networkStructureFindDto) {
        // Paging and filtering are left entirely to the mapper query.
        return networkStructureMapper.findPageBy(networkStructureFindDto);
    }
}
