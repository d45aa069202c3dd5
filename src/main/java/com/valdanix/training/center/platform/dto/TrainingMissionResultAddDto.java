/*
 * Input bean for recording a training result against a mission. It holds the mission id, accuracy,
 * performance, format and download address, all as unvalidated values. Callers set the fields, and
 * equals, hashCode and toString treat all five fields the same way, comparing them null-safely and
 * reading them through the getters.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("新增模型训练结果参数模型")
public class TrainingMissionResultAddDto implements Serializable {

    @ApiModelProperty("训练任务id")
    private Long missionId;
    /**
     * Accuracy and performance are free text rather than numbers, so no range such as 0 to 1 or a
     * percentage is enforced, and "0.9" and "0.90" count as different values in equals.
     */
    @ApiModelProperty("准确率")
    private String accuracy;
    @ApiModelProperty("性能")
    private String performance;
    @ApiModelProperty("格式")
    private String format;
    /**
     * The download address is stored as a plain String; its format is not checked here.
     */
    @ApiModelProperty("下载地址")
    private String downloadUrl;

    public Long getMissionId() {
        return this.missionId;
    }

    public String getAccuracy() {
        return this.accuracy;
    }

    public String getPerformance() {
        return this.performance;
    }

    public String getFormat() {
        return this.format;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setMissionId(final Long missionId) {
        this.missionId = missionId;
    }

    public void setAccuracy(final String accuracy) {
        this.accuracy = accuracy;
    }

    public void setPerformance(final String performance) {
        this.performance = performance;
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String toString() {
        return "TrainingMissionResultAddDto(missionId=" + this.getMissionId() + ", accuracy=" + this.getAccuracy() + ", performance=" + this.getPerformance() + ", format=" + this.getFormat() + ", downloadUrl=" + this.getDownloadUrl() + ")";
    }

    /**
     * The first mismatching field ends the comparison. Because strings compare exactly, values
     * that differ only in case or whitespace make two results unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TrainingMissionResultAddDto)) return false;
        final TrainingMissionResultAddDto other = (TrainingMissionResultAddDto) o;
        if (!other.canEqual(this)) return false;
        final Object this$missionId = this.getMissionId();
        final Object other$missionId = other.getMissionId();
        if (this$missionId == null ? other$missionId != null : !this$missionId.equals(other$missionId)) return false;
        final Object this$accuracy = this.getAccuracy();
        final Object other$accuracy = other.getAccuracy();
        if (this$accuracy == null ? other$accuracy != null : !this$accuracy.equals(other$accuracy)) return false;
        final Object this$performance = this.getPerformance();
        final Object other$performance = other.getPerformance();
        if (this$performance == null ? other$performance != null : !this$performance.equals(other$performance))
            return false;
        final Object this$format = this.getFormat();
        final Object other$format = other.getFormat();
        if (this$format == null ? other$format != null : !this$format.equals(other$format)) return false;
        final Object this$downloadUrl = this.getDownloadUrl();
        final Object other$downloadUrl = other.getDownloadUrl();
        if (this$downloadUrl == null ? other$downloadUrl != null : !this$downloadUrl.equals(other$downloadUrl))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TrainingMissionResultAddDto;
    }

    /**
     * Starts at 1 and, for each of the five fields, multiplies by 59 and adds the field's hash, or
     * 43 for null. For example, a lone null missionId yields 102 after the first step.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $missionId = this.getMissionId();
        result = result * PRIME + ($missionId == null ? 43 : $missionId.hashCode());
        final Object $accuracy = this.getAccuracy();
        result = result * PRIME + ($accuracy == null ? 43 : $accuracy.hashCode());
        final Object $performance = this.getPerformance();
        result = result * PRIME + ($performance == null ? 43 : $performance.hashCode());
        final Object $format = this.getFormat();
        result = result * PRIME + ($format == null ? 43 : $format.hashCode());
        final Object $downloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        return result;
    }
}
