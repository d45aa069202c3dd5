/*
 * Handles image files over REST: it uploads them into an image set or a dataset, updates their
 * markings, deletes by file key, runs paged searches, and serves a file for download or preview.
 * The two upload endpoints check the source value and the file list here before calling the image
 * service, and each endpoint accepts a different set of sources. Other endpoints forward their
 * input unchanged. Errors come out as ParamErrorException.
 */
package com.valdanix.training.center.platform.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.ai.tc.store.enums.FileSourceEnum;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.DataSetUploadDto;
import com.valdanix.training.center.platform.dto.ImageMarkDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoDetailDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoFindDto;
import com.valdanix.training.center.platform.dto.ImageSetUploadDto;
import com.valdanix.training.center.platform.service.IImageMetaInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotBlank;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 图片上传/查询相关接口
 */
@RestController
@RequestMapping("/image")
@Api(value = "图片上传/查询", tags = "图片上传/查询相关接口")
@ResponseResult
public class ImageMetaInfoController {

    /**
     * This is the one service behind all eight endpoints, so storage, metadata and marking logic
     * sit outside this controller.
     */
    @Autowired
    private IImageMetaInfoService imageMetaInfoService;

    /**
     * 来自图片集上传
     *
     * @param imageSetUpload 图片集上传
     * @param files          多个文件对象
     * @return 图片集id
     */
    @PostMapping("uploadFromImageSet")
    @ApiOperation(value = "图片从图片集上传", response = Long.class, notes = "图片从图片集上传")
    public Long uploadFromImageSet(@ModelAttribute @Validated ImageSetUploadDto imageSetUpload, @RequestParam("files") List<MultipartFile> files) {
        // The source must equal either MANUAL_UNCONFIRMED's or AI_UNCONFIRMED's source value. A
        // request whose source matches neither value fails both comparisons and is rejected before
        // the files are looked at. The form fields bind to the DTO through @ModelAttribute, while
        // the files arrive as the multipart "files" part.
        if (!Objects.equals(imageSetUpload.getSource(), FileSourceEnum.MANUAL_UNCONFIRMED.getSource()) && !Objects.equals(imageSetUpload.getSource(), FileSourceEnum.AI_UNCONFIRMED.getSource())) {
            throw new ParamErrorException("图片来源只能传人工上传（2）或者AI模型上传（3）");
        }
        // CollectionUtils.isEmpty treats both null and an empty list as empty, so a "files" part
        // with no entries is rejected here with a readable message.
        if (CollectionUtils.isEmpty(files)) {
            throw new ParamErrorException("请选择需要上传的图片");
        }

        // This point is reached only after both checks pass, so the service always gets an allowed
        // source and at least one file. It returns the image set id as a Long.
        return imageMetaInfoService.uploadFromImageSet(imageSetUpload, files);
    }

    /**
     * 来自数据集上传
     *
     * @param dataSetUpload 数据集上传
     * @param files         多个文件对象
     * @return 数据集id
     */
    @PostMapping("uploadFromDataSet")
    @ApiOperation(value = "图片从数据集上传", response = Long.class, notes = "图片从数据集上传")
    public Long uploadToDataSet(@ModelAttribute @Validated DataSetUploadDto dataSetUpload, @RequestParam("files") List<MultipartFile> files) {
        // Unlike the image-set upload, this endpoint accepts MANUAL_UNCONFIRMED or
        // MANUAL_CONFIRMED and rejects the AI source.
        if (!Objects.equals(dataSetUpload.getSource(), FileSourceEnum.MANUAL_UNCONFIRMED.getSource()) && !Objects.equals(dataSetUpload.getSource(), FileSourceEnum.MANUAL_CONFIRMED.getSource())) {
            throw new ParamErrorException("图片来源只能传人工上传（2）或者人工确认（1）");
        }
        if (CollectionUtils.isEmpty(files)) {
            throw new ParamErrorException("请选择需要上传的图片");
        }
        // 已确认的图片需要指定标签
        if (Objects.equals(dataSetUpload.getSource(), FileSourceEnum.MANUAL_CONFIRMED.getSource()) && CollectionUtils.isEmpty(dataSetUpload.getLabelBoxes())) {
            // The checks run in order, source then files then labels. For example, a
            // MANUAL_CONFIRMED upload with files but null or empty labelBoxes stops here, while
            // the same upload marked MANUAL_UNCONFIRMED passes without any boxes.
            throw new ParamErrorException("已确认的图片需要指定标签");
        }

        // The service gets a DTO whose source is one of the two manual values and that, when
        // confirmed, carries label boxes. It returns the dataset id.
        return imageMetaInfoService.uploadFromDataSet(dataSetUpload, files);
    }

    /**
     * 根据请求的图片标注信息，修改图片标注
     *
     * @param imageMarkDto 图片标注dto
     */
    @PostMapping("markImage")
    @ApiOperation(value = "图片标注接口", notes = "图片标注接口")
    public void markImage(@RequestBody @Validated ImageMarkDto imageMarkDto) {
        // The JSON body is validated and then handed to the service. The endpoint returns nothing,
        // so success shows only as the absence of an error.
        imageMetaInfoService.markImage(imageMarkDto);
    }

    /**
     * 根据key删除文件
     *
     * @param fileKey 文件唯一标识
     */
    @DeleteMapping("delete")
    @ApiOperation(value = "根据key删除文件", response = Boolean.class, notes = "根据key删除文件")
    public Boolean delete(@RequestParam(name = "fileKey") @NotBlank(message = "文件唯一标识不能为空") String fileKey) {
        // The single file key comes from the fileKey query parameter.
        return imageMetaInfoService.delete(fileKey);
    }

    /**
     * 根据key批量删除文件
     *
     * @param fileKeys 文件唯一标识，多个唯一值的key用英文逗号隔开
     */
    @DeleteMapping("deleteBatch")
    @ApiOperation(value = "根据key批量删除文件，fileKey之间用英文逗号隔开", response = Boolean.class, notes = "根据key批量删除文件，fileKey之间用英文逗号隔开")
    public Boolean deleteBatch(@RequestParam(name = "fileKeys") List<String> fileKeys) {
        // Spring converts a single comma-separated parameter into the list, so fileKeys=a,b gives
        // ["a","b"]. Repeated fileKeys parameters are collected into the list as well.
        return imageMetaInfoService.deleteBatch(fileKeys);
    }

    /**
     * 分页查询图片
     *
     * @param imageMetaInfoFind 查询图片条件对象
     * @return 图片信息集合
     */
    @GetMapping("findPageBy")
    @ApiOperation(value = "分页查询图片", response = ImageMetaInfoDetailDto.class, notes = "分页查询图片")
    public IPage<ImageMetaInfoDetailDto> findPageBy(ImageMetaInfoFindDto imageMetaInfoFind) {
        // The query-string parameters bind onto ImageMetaInfoFindDto by property name, and the
        // service returns a MyBatis-Plus page of detail DTOs.
        return imageMetaInfoService.findPageBy(imageMetaInfoFind);
    }

    /**
     * 下载文件
     *
     * @param fileKey 文件唯一标识
     */
    @GetMapping("download")
    @ApiOperation(value = "下载文件", response = ResponseEntity.class, notes = "下载文件")
    public ResponseEntity<?> downloadFile(@RequestParam(name = "fileKey") @NotBlank(message = "文件唯一标识不能为空") String fileKey) {
        // Download and preview call the same service method and differ only in this flag: download
        // passes false, and preview at /image/file passes true. The service builds the whole
        // ResponseEntity, headers included.
        return imageMetaInfoService.getFileWithDownload(fileKey, false);
    }

    /**
     * 预览文件
     *
     * @param fileKey 文件唯一标识
     */
    @GetMapping("file")
    @ApiOperation(value = "预览文件", response = ResponseEntity.class, notes = "预览文件")
    public ResponseEntity<?> getFile(@RequestParam(name = "fileKey") @NotBlank(message = "文件唯一标识不能为空") String fileKey) {
        // Preview passes true to the same method that download uses, so any change to how the flag
        // is read affects both endpoints.
        return imageMetaInfoService.getFileWithDownload(fileKey, true);
    }
}
