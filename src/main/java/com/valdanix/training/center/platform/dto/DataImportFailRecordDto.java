/*
 * Carries one failed file of a data import to API clients: the file, where it came from, the
 * import record and dataset it belongs to, the model class, why it failed and when.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel("导入失败的文件")
public class DataImportFailRecordDto implements Serializable {

    @ApiModelProperty(value = "主键")
    private Long failId;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    @ApiModelProperty(value = "来源")
    private Integer source;

    @ApiModelProperty(value = "外部id")
    private String outerId;

    @ApiModelProperty(value = "导入记录id")
    private Long recordId;

    @ApiModelProperty(value = "数据集名称")
    private String datasetName;

    @ApiModelProperty(value = "模型种类")
    private Integer modelClass;

    @ApiModelProperty(value = "失败原因")
    private String failInfo;

    /**
     * Spelled creatTime, so the accessors Lombok generates and the JSON property use that spelling
     * too.
     */
    @ApiModelProperty(value = "创建时间")
    private Date creatTime;
}
