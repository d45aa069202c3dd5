package com.valdanix.training.center.platform.service;

import com.valdanix.training.center.platform.dto.EquipInfoDetailDto;
import com.valdanix.training.center.platform.dto.EquipInfoDto;
import com.valdanix.training.center.platform.plugins.Pageable;

import java.util.List;

public interface IEquipService {
    /**
     * 新增设备信息
     *
     * @param equipDto
     * @return
     */
    Boolean addEquip(EquipInfoDto equipDto);

    /**
     * 分页查询设备列表
     *
     * @param equip
     * @return
     */
    Pageable<EquipInfoDetailDto> findPageBy(Pageable equip);

    /**
     * 删除设备信息
     *
     * @param id
     * @return
     */
    Boolean deleteEquip(String id);

    /**
     * 修改设备信息
     *
     * @param equipDto
     * @return
     */
    Boolean updateEquip(EquipInfoDto equipDto);

    /**
     * list to string
     *
     * @param list
     * @return
     */
    default String listToString(List<String> list) {
        // Elements are joined with no separator, so ["a", "b"] gives "[ab]" and an empty list
        // gives "[]"; a null element is written as "null".
        StringBuilder builder = new StringBuilder("[");
        list.stream().forEach((String l) ->
                builder.append(l)
        );
        builder.append("]");
        return builder.toString();
    }
}
