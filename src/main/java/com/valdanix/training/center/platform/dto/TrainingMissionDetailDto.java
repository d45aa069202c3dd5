/*
 * Carries the full read-side view of one training mission as a serializable bean. It holds the
 * mission's id, name, status and creation time, the model and dataset it refers to by id, code and
 * name, an equipment code and GPU count, and two nested lists: hyperparameter entries and result
 * entries. Values go in through setters and come out through getters. equals, hashCode and
 * toString all read the same fourteen fields through those getters, so a field added later must be
 * added to all three to keep them consistent.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel("模型训练任务详情")
public class TrainingMissionDetailDto implements Serializable {


    /**
     * The mission id is nullable; equals treats two null ids as equal, so two unsaved instances
     * with matching other fields compare equal.
     */
    @ApiModelProperty("训练任务id")
    private Long missionId;
    @ApiModelProperty("训练任务名称")
    private String missionName;

    /**
     * ==============模型信息
     */
    @ApiModelProperty("模型主键")
    private Long modelId;
    @ApiModelProperty("模型编码")
    private String modelCode;
    @ApiModelProperty("模型名称")
    private String modelName;

    /**
     * ==============数据集信息
     */
    @ApiModelProperty("数据集id")
    private Long datasetId;
    @ApiModelProperty("数据集编码")
    private String datasetCode;
    @ApiModelProperty("数据集名称")
    private String datasetName;
    /**
     * ===============设备信息
     */
    @ApiModelProperty("设备编码")
    private String equipCode;
    /**
     * The GPU count is stored as given: null, zero or negative values are not rejected here.
     */
    @ApiModelProperty("gpu数量")
    private Integer gpuNum;
    /**
     * The status is a plain Integer code whose meanings are not defined in this class; it is
     * compared with Integer.equals, so only the numeric value matters.
     */
    @ApiModelProperty("训练任务的状态")
    private Integer missionStatus;
    /**
     * Date is mutable and the getter returns the stored object, so a caller changing it alters
     * this bean, its equality and its hash code.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * This list is compared element by element through TrainingMissionParameterDto.equals, so two
     * details are equal only if both lists hold equal entries in the same order.
     */
    @ApiModelProperty("训练任务的超参数信息")
    List<TrainingMissionParameterDto> trainingMissionParameterDtoList;

    /**
     * The result list follows the same rule as the parameter list: equality and hash depend on the
     * elements and their order, and null differs from an empty list.
     */
    @ApiModelProperty("训练任务结果模型列表")
    private List<TrainingMissionResultDto> trainingMissionResultDtoList;

    public Long getMissionId() {
        return this.missionId;
    }

    public String getMissionName() {
        return this.missionName;
    }

    public Long getModelId() {
        return this.modelId;
    }

    public String getModelCode() {
        return this.modelCode;
    }

    public String getModelName() {
        return this.modelName;
    }

    public Long getDatasetId() {
        return this.datasetId;
    }

    public String getDatasetCode() {
        return this.datasetCode;
    }

    public String getDatasetName() {
        return this.datasetName;
    }

    public String getEquipCode() {
        return this.equipCode;
    }

    public Integer getGpuNum() {
        return this.gpuNum;
    }

    public Integer getMissionStatus() {
        return this.missionStatus;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this DTO.
     */
    public List<TrainingMissionParameterDto> getTrainingMissionParameterDtoList() {
        return this.trainingMissionParameterDtoList;
    }

    public List<TrainingMissionResultDto> getTrainingMissionResultDtoList() {
        return this.trainingMissionResultDtoList;
    }

    public void setMissionId(final Long missionId) {
        this.missionId = missionId;
    }

    public void setMissionName(final String missionName) {
        this.missionName = missionName;
    }

    public void setModelId(final Long modelId) {
        this.modelId = modelId;
    }

    public void setModelCode(final String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelName(final String modelName) {
        this.modelName = modelName;
    }

    public void setDatasetId(final Long datasetId) {
        this.datasetId = datasetId;
    }

    public void setDatasetCode(final String datasetCode) {
        this.datasetCode = datasetCode;
    }

    public void setDatasetName(final String datasetName) {
        this.datasetName = datasetName;
    }

    public void setEquipCode(final String equipCode) {
        this.equipCode = equipCode;
    }

    public void setGpuNum(final Integer gpuNum) {
        this.gpuNum = gpuNum;
    }

    public void setMissionStatus(final Integer missionStatus) {
        this.missionStatus = missionStatus;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here.
     */
    public void setTrainingMissionParameterDtoList(final List<TrainingMissionParameterDto> trainingMissionParameterDtoList) {
        this.trainingMissionParameterDtoList = trainingMissionParameterDtoList;
    }

    public void setTrainingMissionResultDtoList(final List<TrainingMissionResultDto> trainingMissionResultDtoList) {
        this.trainingMissionResultDtoList = trainingMissionResultDtoList;
    }

    /**
     * Null fields print as "null", and the lists and date are rendered by their own toString, so
     * nested DTOs appear inline.
     */
    public String toString() {
        return "TrainingMissionDetailDto(missionId=" + this.getMissionId() + ", missionName=" + this.getMissionName() + ", modelId=" + this.getModelId() + ", modelCode=" + this.getModelCode() + ", modelName=" + this.getModelName() + ", datasetId=" + this.getDatasetId() + ", datasetCode=" + this.getDatasetCode() + ", datasetName=" + this.getDatasetName() + ", equipCode=" + this.getEquipCode() + ", gpuNum=" + this.getGpuNum() + ", missionStatus=" + this.getMissionStatus() + ", createTime=" + this.getCreateTime() + ", trainingMissionParameterDtoList=" + this.getTrainingMissionParameterDtoList() + ", trainingMissionResultDtoList=" + this.getTrainingMissionResultDtoList() + ")";
    }

    /**
     * Returns true on the same reference. Otherwise it requires a TrainingMissionDetailDto that
     * accepts this object through canEqual, then compares the fields one by one and returns false
     * at the first mismatch, checking ids and numbers before strings, the date and the lists.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TrainingMissionDetailDto)) return false;
        final TrainingMissionDetailDto other = (TrainingMissionDetailDto) o;
        // The reverse canEqual check lets a subclass that overrides canEqual refuse equality with
        // a plain instance, which keeps equals symmetric across the type hierarchy.
        if (!other.canEqual(this)) return false;
        final Object this$missionId = this.getMissionId();
        final Object other$missionId = other.getMissionId();
        // Null-safe comparison: both null counts as equal, exactly one null counts as unequal, and
        // otherwise the field's own equals decides. Every field below uses the same pattern.
        if (this$missionId == null ? other$missionId != null : !this$missionId.equals(other$missionId)) return false;
        final Object this$modelId = this.getModelId();
        final Object other$modelId = other.getModelId();
        if (this$modelId == null ? other$modelId != null : !this$modelId.equals(other$modelId)) return false;
        final Object this$datasetId = this.getDatasetId();
        final Object other$datasetId = other.getDatasetId();
        if (this$datasetId == null ? other$datasetId != null : !this$datasetId.equals(other$datasetId)) return false;
        final Object this$gpuNum = this.getGpuNum();
        final Object other$gpuNum = other.getGpuNum();
        if (this$gpuNum == null ? other$gpuNum != null : !this$gpuNum.equals(other$gpuNum)) return false;
        final Object this$missionStatus = this.getMissionStatus();
        final Object other$missionStatus = other.getMissionStatus();
        if (this$missionStatus == null ? other$missionStatus != null : !this$missionStatus.equals(other$missionStatus))
            return false;
        final Object this$missionName = this.getMissionName();
        final Object other$missionName = other.getMissionName();
        if (this$missionName == null ? other$missionName != null : !this$missionName.equals(other$missionName))
            return false;
        final Object this$modelCode = this.getModelCode();
        final Object other$modelCode = other.getModelCode();
        if (this$modelCode == null ? other$modelCode != null : !this$modelCode.equals(other$modelCode)) return false;
        final Object this$modelName = this.getModelName();
        final Object other$modelName = other.getModelName();
        if (this$modelName == null ? other$modelName != null : !this$modelName.equals(other$modelName)) return false;
        final Object this$datasetCode = this.getDatasetCode();
        final Object other$datasetCode = other.getDatasetCode();
        if (this$datasetCode == null ? other$datasetCode != null : !this$datasetCode.equals(other$datasetCode))
            return false;
        final Object this$datasetName = this.getDatasetName();
        final Object other$datasetName = other.getDatasetName();
        if (this$datasetName == null ? other$datasetName != null : !this$datasetName.equals(other$datasetName))
            return false;
        final Object this$equipCode = this.getEquipCode();
        final Object other$equipCode = other.getEquipCode();
        if (this$equipCode == null ? other$equipCode != null : !this$equipCode.equals(other$equipCode)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        // List.equals compares size and then each element in order, so [p1, p2] and [p2, p1] are
        // unequal.
        final Object this$trainingMissionParameterDtoList = this.getTrainingMissionParameterDtoList();
        final Object other$trainingMissionParameterDtoList = other.getTrainingMissionParameterDtoList();
        if (this$trainingMissionParameterDtoList == null ? other$trainingMissionParameterDtoList != null : !this$trainingMissionParameterDtoList.equals(other$trainingMissionParameterDtoList))
            return false;
        final Object this$trainingMissionResultDtoList = this.getTrainingMissionResultDtoList();
        final Object other$trainingMissionResultDtoList = other.getTrainingMissionResultDtoList();
        if (this$trainingMissionResultDtoList == null ? other$trainingMissionResultDtoList != null : !this$trainingMissionResultDtoList.equals(other$trainingMissionResultDtoList))
            return false;
        return true;
    }

    /**
     * Any TrainingMissionDetailDto, including a subclass that does not override this method,
     * passes the check.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TrainingMissionDetailDto;
    }

    /**
     * Folds each field's hash into an int accumulator that starts at 1 and is multiplied by 59
     * before each field is added, with 43 standing in for null. For example, an instance with all
     * fields null gives 1*59+43 = 102 after missionId, then 102*59+43 = 6061 after modelId, and so
     * on. Overflow wraps silently under int arithmetic, and the fields are hashed in the same
     * order equals compares them.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $missionId = this.getMissionId();
        result = result * PRIME + ($missionId == null ? 43 : $missionId.hashCode());
        final Object $modelId = this.getModelId();
        result = result * PRIME + ($modelId == null ? 43 : $modelId.hashCode());
        final Object $datasetId = this.getDatasetId();
        result = result * PRIME + ($datasetId == null ? 43 : $datasetId.hashCode());
        final Object $gpuNum = this.getGpuNum();
        result = result * PRIME + ($gpuNum == null ? 43 : $gpuNum.hashCode());
        final Object $missionStatus = this.getMissionStatus();
        result = result * PRIME + ($missionStatus == null ? 43 : $missionStatus.hashCode());
        final Object $missionName = this.getMissionName();
        result = result * PRIME + ($missionName == null ? 43 : $missionName.hashCode());
        final Object $modelCode = this.getModelCode();
        result = result * PRIME + ($modelCode == null ? 43 : $modelCode.hashCode());
        final Object $modelName = this.getModelName();
        result = result * PRIME + ($modelName == null ? 43 : $modelName.hashCode());
        final Object $datasetCode = this.getDatasetCode();
        result = result * PRIME + ($datasetCode == null ? 43 : $datasetCode.hashCode());
        final Object $datasetName = this.getDatasetName();
        result = result * PRIME + ($datasetName == null ? 43 : $datasetName.hashCode());
        final Object $equipCode = this.getEquipCode();
        result = result * PRIME + ($equipCode == null ? 43 : $equipCode.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $trainingMissionParameterDtoList = this.getTrainingMissionParameterDtoList();
        // List.hashCode depends on element order and on each element's hashCode, which matches the
        // order-sensitive list equality above.
        result = result * PRIME + ($trainingMissionParameterDtoList == null ? 43 : $trainingMissionParameterDtoList.hashCode());
        final Object $trainingMissionResultDtoList = this.getTrainingMissionResultDtoList();
        result = result * PRIME + ($trainingMissionResultDtoList == null ? 43 : $trainingMissionResultDtoList.hashCode());
        return result;
    }
}
