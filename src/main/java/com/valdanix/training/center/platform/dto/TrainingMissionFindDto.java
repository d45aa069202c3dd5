/*
 * Query object for paged mission lookup. It is a MyBatis-Plus Page of TrainingMissionDetailDto, so
 * it inherits the paging fields and records list from Page and adds one missionName filter value.
 */
package com.valdanix.training.center.platform.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("分页查询模型训练任务参数模型")
public class TrainingMissionFindDto extends Page<TrainingMissionDetailDto> implements Serializable {

    @ApiModelProperty("训练任务名称")
    private String missionName;

    public String getMissionName() {
        return this.missionName;
    }

    public void setMissionName(final String missionName) {
        this.missionName = missionName;
    }

    public String toString() {
        return "TrainingMissionFindDto(missionName=" + this.getMissionName() + ")";
    }

    /**
     * equals, hashCode and toString look only at missionName and never consult Page, so two
     * instances with the same name but different page numbers, sizes or records compare equal and
     * hash alike.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TrainingMissionFindDto)) return false;
        final TrainingMissionFindDto other = (TrainingMissionFindDto) o;
        if (!other.canEqual(this)) return false;
        final Object this$missionName = this.getMissionName();
        final Object other$missionName = other.getMissionName();
        if (this$missionName == null ? other$missionName != null : !this$missionName.equals(other$missionName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TrainingMissionFindDto;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $missionName = this.getMissionName();
        // A null name gives 1*59+43 = 102, and the name "a" gives 1*59+97 = 156.
        result = result * PRIME + ($missionName == null ? 43 : $missionName.hashCode());
        return result;
    }
}
