/*
 * A MyBatis-Plus entity mapped to the image_meta_info table, one row per image. Each row records
 * the owning dataset, the stored file's key, names, extension, path and size, the raster's band
 * count, width and height, and integer codes for source, model class, file type and mark status.
 * Lombok generates the accessors, equals, hashCode, toString, a builder and both constructors;
 * MyBatis-Plus uses the no-argument one before filling columns. The upload time is kept as a Long
 * while the creation time is a Date, so the two are read and compared differently.
 */
package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 图像信息表
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor

@TableName(value = "image_meta_info")
public class ImageMetaInfo implements Serializable {
    /**
     * Keeping this fixed at 1 lets serialized instances still deserialize after the class is
     * recompiled. If a field's type changes incompatibly, previously serialized data will fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 图像id
     */
    @TableId(value = "image_id", type = IdType.AUTO)
    private Long imageId;

    /**
     * 数据集Id
     */
    @TableField(value = "dataset_id")
    private Long datasetId;

    /**
     * 文件key
     */
    @TableField(value = "file_key")
    private String fileKey;

    /**
     * 文件名称
     */
    @TableField(value = "file_name")
    private String fileName;

    /**
     * 图像来源
     */
    @TableField(value = "source")
    private Integer source;

    /**
     * 外部编号
     */
    @TableField(value = "outer_id")
    private String outerId;

    /**
     * 存储文件名
     */
    @TableField(value = "store_file_name")
    private String storeFileName;


    /**
     * 遥感模型识别种类
     */
    @TableField(value = "model_class")
    private Integer modelClass;

    /**
     * 图像分类
     */
    @TableField(value = "file_type")
    private Integer fileType;


    /**
     * 文件后缀名
     */
    @TableField(value = "extend_name")
    private String extendName;

    /**
     * 文件路径
     */
    @TableField(value = "file_path")
    private String filePath;

    /**
     * 文件大小
     */
    @TableField(value = "file_size")
    private Long fileSize;

    /**
     * 上传时间
     */
    @TableField(value = "upload_time")
    private Long uploadTime;

    /**
     * 影像波段数
     */
    @TableField(value = "num_bands")
    private Integer numBands;

    /**
     * 影像宽度
     */
    @TableField(value = "width")
    private Integer width;

    /**
     * 影像高度
     */
    @TableField(value = "height")
    private Integer height;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private Date createTime;


    /**
     * 标注状态
     */
    @TableField(value = "mark_status")
    private Integer markStatus;
}
