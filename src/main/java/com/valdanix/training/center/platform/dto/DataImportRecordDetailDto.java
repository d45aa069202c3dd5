/*
 * Carries the progress of one data import: total, executed and failed counts, a status code, the
 * creation time and a list of failure records. Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@ApiModel("导入数据进度")
public class DataImportRecordDetailDto implements Serializable {

    @ApiModelProperty(value = "主键")
    private Long recordId;

    @ApiModelProperty(value = "总数")
    private Integer totalNumber;

    @ApiModelProperty(value = "已经执行数")
    private Integer executeNumber;

    @ApiModelProperty(value = "失败的数目")
    private Integer failNumber;

    /**
     * Only codes 1 (processing) and 2 (finished) are documented, and nothing here checks the
     * value.
     */
    @ApiModelProperty(value = "状态：1-处理中；2-处理完成")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "失败记录详情")
    List<DataImportFailRecordDto> dataImportFailRecordDtoList;


}
