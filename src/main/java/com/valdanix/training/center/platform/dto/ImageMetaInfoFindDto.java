/*
 * Paged image search request: it extends MyBatis-Plus Page over ImageMetaInfo, so one object
 * carries both the paging settings and the filters below.
 */
package com.valdanix.training.center.platform.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.training.center.platform.entity.ImageMetaInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("分页查询图片参数")
@Data
public class ImageMetaInfoFindDto extends Page<ImageMetaInfo> implements Serializable {

    /**
     * The yyyy-MM-dd pattern parses a date-only string, so the resulting Date has no time part and
     * falls at the start of that day.
     */
    @ApiModelProperty("上传时间 开始时间点")
    @DateTimeFormat(pattern="yyyy-MM-dd", iso = DateTimeFormat.ISO.DATE)
    private Date startTime;

    @ApiModelProperty("上传时间 结束时间点")
    @DateTimeFormat(pattern="yyyy-MM-dd", iso = DateTimeFormat.ISO.DATE)
    private Date endTime;

    @ApiModelProperty("模型种类：1-图片分类；2-目标识别")
    private Integer modelClass;

    @ApiModelProperty("数据集")
    private String datasetName;

    @ApiModelProperty("数据集编码")
    private String datasetCode;

    /**
     * These boxed filters stay null when the request omits them, which keeps an absent bound
     * distinct from a bound of zero.
     */
    @ApiModelProperty("置信率>=lowScore")
    private Double lowScore;

    @ApiModelProperty("置信率<=highScore")
    private Double highScore;

    @ApiModelProperty("图片标注状态：0-未标注；1-已标注")
    private Integer markStatus;
}
