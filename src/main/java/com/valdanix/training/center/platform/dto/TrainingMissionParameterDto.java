/*
 * Describes one hyperparameter entry of a training mission. The entry is identified by a required
 * id and code and holds an initial value, a stop value and a step length as text. The same class
 * is used as input, where Bean Validation annotations guard the id and code, and inside
 * TrainingMissionDetailDto's parameter list, whose equality relies on this class's equals. equals
 * and hashCode cover all five fields.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("新增模型训练任务超参数参数模型")
public class TrainingMissionParameterDto implements Serializable {

    @ApiModelProperty("超参数主键")
    @NotNull(message = "超参数主键不能为空")
    private Long parameterId;
    @ApiModelProperty("参数编码")
    @NotBlank(message = "参数编码不能为空")
    private String parameterCode;
    /**
     * The initial, stop and step values are kept as unchecked Strings. Nothing here parses them as
     * numbers, requires them to be present or checks how they relate to each other, so "abc" or
     * null is accepted.
     */
    @ApiModelProperty("初始值")
    private String initialValue;
    @ApiModelProperty("终止值")
    private String stopValue;
    @ApiModelProperty("步长")
    private String stepLength;

    public Long getParameterId() {
        return this.parameterId;
    }

    public String getParameterCode() {
        return this.parameterCode;
    }

    public String getInitialValue() {
        return this.initialValue;
    }

    public String getStopValue() {
        return this.stopValue;
    }

    public String getStepLength() {
        return this.stepLength;
    }

    public void setParameterId(final Long parameterId) {
        this.parameterId = parameterId;
    }

    public void setParameterCode(final String parameterCode) {
        this.parameterCode = parameterCode;
    }

    public void setInitialValue(final String initialValue) {
        this.initialValue = initialValue;
    }

    public void setStopValue(final String stopValue) {
        this.stopValue = stopValue;
    }

    public void setStepLength(final String stepLength) {
        this.stepLength = stepLength;
    }

    public String toString() {
        return "TrainingMissionParameterDto(parameterId=" + this.getParameterId() + ", parameterCode=" + this.getParameterCode() + ", initialValue=" + this.getInitialValue() + ", stopValue=" + this.getStopValue() + ", stepLength=" + this.getStepLength() + ")";
    }

    /**
     * Two entries are equal only if all five fields match, with null matching null. The reverse
     * canEqual call keeps the result symmetric if a subclass narrows canEqual.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TrainingMissionParameterDto)) return false;
        final TrainingMissionParameterDto other = (TrainingMissionParameterDto) o;
        if (!other.canEqual(this)) return false;
        final Object this$parameterId = this.getParameterId();
        final Object other$parameterId = other.getParameterId();
        if (this$parameterId == null ? other$parameterId != null : !this$parameterId.equals(other$parameterId))
            return false;
        final Object this$parameterCode = this.getParameterCode();
        final Object other$parameterCode = other.getParameterCode();
        if (this$parameterCode == null ? other$parameterCode != null : !this$parameterCode.equals(other$parameterCode))
            return false;
        final Object this$initialValue = this.getInitialValue();
        final Object other$initialValue = other.getInitialValue();
        if (this$initialValue == null ? other$initialValue != null : !this$initialValue.equals(other$initialValue))
            return false;
        final Object this$stopValue = this.getStopValue();
        final Object other$stopValue = other.getStopValue();
        if (this$stopValue == null ? other$stopValue != null : !this$stopValue.equals(other$stopValue)) return false;
        final Object this$stepLength = this.getStepLength();
        final Object other$stepLength = other.getStepLength();
        if (this$stepLength == null ? other$stepLength != null : !this$stepLength.equals(other$stepLength))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TrainingMissionParameterDto;
    }

    /**
     * Uses the same 59-multiplier, 43-for-null folding as the other DTOs. With all fields null the
     * result is 102, then 6061, then 6061*59+43 = 357642, and so on through five fields, wrapping
     * on int overflow.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $parameterId = this.getParameterId();
        result = result * PRIME + ($parameterId == null ? 43 : $parameterId.hashCode());
        final Object $parameterCode = this.getParameterCode();
        result = result * PRIME + ($parameterCode == null ? 43 : $parameterCode.hashCode());
        final Object $initialValue = this.getInitialValue();
        result = result * PRIME + ($initialValue == null ? 43 : $initialValue.hashCode());
        final Object $stopValue = this.getStopValue();
        result = result * PRIME + ($stopValue == null ? 43 : $stopValue.hashCode());
        final Object $stepLength = this.getStepLength();
        result = result * PRIME + ($stepLength == null ? 43 : $stepLength.hashCode());
        return result;
    }
}
