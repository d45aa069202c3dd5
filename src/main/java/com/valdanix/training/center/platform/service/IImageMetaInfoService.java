/*
 * Declares the image metadata service: uploads from the back end, image sets, datasets and
 * external results, plus marking, single and batch delete, paged lookup and file retrieval.
 * Default helpers turn multipart files or a base64 string into FileInfo lists for upload, map a
 * confidence score to a five-point bucket label, and derive an XML name from a file name.
 */
package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.ai.commons.dto.HandlerResultPublishDto;
import com.valdanix.ai.tc.store.constants.Constants;
import com.valdanix.training.center.platform.dto.DataSetUploadDto;
import com.valdanix.training.center.platform.dto.FileInfo;
import com.valdanix.training.center.platform.dto.ImageMarkDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoDetailDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoFindDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoUploadDto;
import com.valdanix.training.center.platform.dto.ImageSetUploadDto;
import com.valdanix.training.center.platform.entity.ImageMetaInfo;
import com.valdanix.training.center.platform.exception.BusinessException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.http.ResponseEntity;
import org.springframework.util.Base64Utils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 图像元数据表 服务类
 * </p>
 *
 */
public interface IImageMetaInfoService extends IService<ImageMetaInfo> {
    /**
     * 后台上传一个图像
     * @param uploadDto
     * @param fileInfos
     * @return
     */
    Long upload(ImageMetaInfoUploadDto uploadDto, List<FileInfo> fileInfos);

    /**
     * 多个多部件请求文件转 FileInfo 对象
     * @param files
     * @return
     */
    default List<FileInfo> transferTo(List<MultipartFile> files) {
        // One FileInfo per part, in input order, with each part's whole content read into memory.
        List<FileInfo> fileInfoList = new ArrayList<>(files.size());
        for (MultipartFile file : files) {
            FileInfo fileInfo = new FileInfo();
            try {
                fileInfo.setContent(file.getBytes());
            } catch (IOException e) {
                // Any unreadable part ends the whole conversion with a BusinessException; no
                // partial list is returned.
                throw new BusinessException("文件转换失败");
            }
            fileInfo.setFileName(file.getOriginalFilename());
            // Size comes from the part's reported byte size, not from the length of the copied
            // array.
            fileInfo.setFileSize(file.getSize());

            fileInfoList.add(fileInfo);
        }

        return fileInfoList;
    }

    /**
     * base64 编码转 fileInfo
     * @param base64Image base64 编码图像
     * @return
     */
    default List<FileInfo> transferTo(String base64Image) {
        FileInfo fileInfo = new FileInfo();

        // base64 转 bytes
        byte[] bytes = Base64Utils.decodeFromString(base64Image);
        fileInfo.setContent(bytes);
        // Only content and size are set; unlike the multipart variant, no file name is carried.
        fileInfo.setFileSize(bytes.length);

        // Wrapped as a one-element list so it matches the List<FileInfo> shape that upload takes.
        return Stream.of(fileInfo).collect(Collectors.toList());
    }

    /**
     * 根据分数获取区间统计数据
     *
     * @param score
     * @return
     */
    default String getConfidenceRange(Double score) {
        // A null score gives a null label instead of a range.
        if (score == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Rounded first, so 15.4 becomes 15 and falls in 10 to 15, while 15.5 becomes 16 and falls
        // in 15 to 20.
        int scoreInt = (int) Math.round(score);

        int folds = scoreInt / 5;

        int mod = scoreInt % 5;

        int start;
        int end;
        // A positive exact multiple of 5 closes the bucket below it: 15 gives 10 to 15, 12 gives
        // folds 2 and 10 to 15, and 0 gives 0 to 5.
        if (folds > 0 && mod == 0) {
            start = (folds - 1) * 5;
            end = folds * 5;
        } else {
            start = folds * 5;
            end = (folds + 1) * 5;
        }

        // The label is start, PERCENT, THE_SEPARATOR, end, PERCENT, all taken from Constants.
        return sb.append(start)
                .append(Constants.PERCENT)
                .append(Constants.THE_SEPARATOR)
                .append(end)
                .append(Constants.PERCENT)
                .toString();
    }

    /**
     * 获取自定义接收的 XML 名称
     * @param fileName
     * @return
     */
    default String getXmlName(String fileName) {
        // The suffix goes after the whole name, so an existing extension stays: a.jpg becomes
        // a.jpg.xml.
        return fileName + ".xml";
    }

    /**
     * 通过图像集上传
     * @param uploadDto
     * @param files
     */
    Long uploadFromImageSet(ImageSetUploadDto uploadDto, List<MultipartFile> files);

    /**
     * 通过数据集上传
     * @param uploadDto
     * @param files
     */
    Long uploadFromDataSet(DataSetUploadDto uploadDto, List<MultipartFile> files);

    /**
     * 外部进行 base64 编解码
     * @param publishDto
     */
    Long uploadFromExternal(HandlerResultPublishDto publishDto);

    /**
     * 标注图像内容
     * @param markDto
     */
    void markImage(ImageMarkDto markDto);

    /**
     * 删除图像
     * @param fileKey 文件 key
     * @return
     */
    Boolean delete(String fileKey);

    /**
     * 批量删除图像
     * @param fileKeys
     * @return
     */
    Boolean deleteBatch(List<String> fileKeys);

    /**
     * 分页获取图像
     * @param findDto
     * @return
     */
    IPage<ImageMetaInfoDetailDto> findPageBy(ImageMetaInfoFindDto findDto);

    /**
     * 获取文件
     * @param fileKey 文件 key
     * @return
     */
    ResponseEntity<?> getFileWithDownload(String fileKey, boolean download);
}
