/*
 * A MyBatis-Plus entity for the label_box table, one axis-aligned box per row, given by its min
 * and max x and y, a score and its label id. The image_id and dataset_id columns use the same
 * names as in image_meta_info.
 */
package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@TableName(value = "label_box")
@Data
public class LabelBox implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * 标注框id
     */
    @TableId(value = "box_id",type = IdType.AUTO)
    private Long boxId;

    /**
     * 标签id
     */
    @TableField(value = "label_id")
    private Long labelId;

    /**
     * 精度
     */
    @TableField(value = "score")
    private Double score;

    /**
     * 左下点x坐标
     */
    @TableField(value = "min_x")
    private Double minX;

    /**
     * 右上角点点x坐标
     */
    @TableField(value = "max_x")
    private Double maxX;

    /**
     * 左下点y坐标
     */
    @TableField(value = "min_y")
    private Double minY;

    /**
     * 右上角点点y坐标
     */
    @TableField(value = "max_y")
    private Double maxY;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 图像id
     */
    @TableField(value = "image_id")
    private Long imageId;

    /**
     * 数据集Id
     */
    @TableField(value = "dataset_id")
    private Long datasetId;

}
