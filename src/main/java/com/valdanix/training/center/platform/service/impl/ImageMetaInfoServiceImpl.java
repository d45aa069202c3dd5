/*
 * Stores uploaded images on disk, records them as image metadata with label boxes, and lets
 * callers mark, delete, page through and download them. The three upload entry points each resolve
 * a dataset and build one shared upload descriptor. They pass it, with the file contents, to
 * upload, which returns an import-record id at once and processes the files on a pool thread, one
 * programmatic transaction per file. The storage folder comes from model class, dataset or
 * picture-set directory, source and sorted label codes, and every computed folder is checked to
 * stay under the dataset's storage root. Marked detection images get an XML annotation, rendered
 * from a classpath Velocity template, written next to them.
 */
package com.valdanix.training.center.platform.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.valdanix.ai.base.enums.HandlerResultCodeEnum;
import com.valdanix.ai.commons.dto.DetectedObj;
import com.valdanix.ai.commons.dto.HandlerResultPublishDto;
import com.valdanix.ai.commons.dto.ImageLabelResultDto;
import com.valdanix.ai.commons.dto.handler.output.ClassifyImageOutput;
import com.valdanix.ai.commons.dto.handler.output.ObjectDetectionImageOutput;
import com.valdanix.ai.tc.store.constants.Constants;
import com.valdanix.ai.tc.store.enums.FileSourceEnum;
import com.valdanix.ai.tc.store.enums.FileType;
import com.valdanix.ai.tc.store.enums.ModelClassEnum;
import com.valdanix.ai.tc.store.enums.StorageDirEnum;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.ai.tc.store.service.FileStorageTemplate;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.ai.tc.store.utils.FileUtils;
import com.valdanix.ai.tc.store.utils.ThreadPoolUtils;
import com.valdanix.ai.tc.store.utils.UUIDUtils;
import com.valdanix.dto.Result;
import com.valdanix.training.center.platform.constants.ContentType;
import com.valdanix.training.center.platform.dto.DataSetUploadDto;
import com.valdanix.training.center.platform.dto.FileInfo;
import com.valdanix.training.center.platform.dto.ImageMarkDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoDetailDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoFindDto;
import com.valdanix.training.center.platform.dto.ImageMetaInfoUploadDto;
import com.valdanix.training.center.platform.dto.ImageSetUploadDto;
import com.valdanix.training.center.platform.dto.LabelBoxDto;
import com.valdanix.training.center.platform.dto.XmlModel;
import com.valdanix.training.center.platform.entity.DataImportFailRecord;
import com.valdanix.training.center.platform.entity.DataImportRecord;
import com.valdanix.training.center.platform.entity.Dataset;
import com.valdanix.training.center.platform.entity.DatasetLabelRel;
import com.valdanix.training.center.platform.entity.ImageMetaInfo;
import com.valdanix.training.center.platform.entity.Label;
import com.valdanix.training.center.platform.entity.LabelBox;
import com.valdanix.training.center.platform.enums.DatasetStatusEnum;
import com.valdanix.training.center.platform.enums.DatasetTypeEnum;
import com.valdanix.training.center.platform.enums.HasBeenDeletedEnum;
import com.valdanix.training.center.platform.enums.ImportStatusEnum;
import com.valdanix.training.center.platform.enums.MarkStatusEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.DataImportFailRecordMapper;
import com.valdanix.training.center.platform.mapper.DataImportRecordMapper;
import com.valdanix.training.center.platform.mapper.DatasetLabelRelMapper;
import com.valdanix.training.center.platform.mapper.DatasetMapper;
import com.valdanix.training.center.platform.mapper.ImageMetaInfoMapper;
import com.valdanix.training.center.platform.mapper.LabelBoxMapper;
import com.valdanix.training.center.platform.mapper.LabelMapper;
import com.valdanix.training.center.platform.service.IImageMetaInfoService;
import com.valdanix.training.center.platform.service.ILabelBoxService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;
import javax.imageio.ImageIO;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.tools.generic.RenderTool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean built on the MyBatis-Plus ServiceImpl base. Methods that need their own
 * transaction (createImportRecord, getDataset, delete) are reached through
 * AopContext.currentProxy(), which throws unless proxy exposure is enabled in the application
 * configuration.
 */
@Service
public class ImageMetaInfoServiceImpl extends ServiceImpl<ImageMetaInfoMapper, ImageMetaInfo> implements IImageMetaInfoService {

    private static final Logger log = LoggerFactory.getLogger(ImageMetaInfoServiceImpl.class);
    /**
     * Handles disk access: extension detection, store-file naming, the default root path, and
     * reading, writing, renaming and deleting stored files.
     */
    @Autowired
    private FileStorageTemplate fileStorageTemplate;

    @Resource
    private ImageMetaInfoMapper imageMetaInfoMapper;

    @Autowired
    private ILabelBoxService labelBoxService;

    @Resource
    private DatasetMapper datasetMapper;

    @Resource
    private DatasetLabelRelMapper datasetLabelRelMapper;

    @Resource
    private LabelBoxMapper labelBoxMapper;

    @Resource
    private LabelMapper labelMapper;

    @Resource
    private DataImportRecordMapper importRecordMapper;

    @Resource
    private DataImportFailRecordMapper importFailRecordMapper;

    /**
     * Used directly in upload's background task, where annotation-driven transactions do not
     * apply, to open and end a REQUIRES_NEW transaction per file.
     */
    @Autowired
    private DataSourceTransactionManager transactionManager;

    /**
     * Shared Velocity render tool that writeDetectionXml uses to evaluate the annotation template.
     */
    private RenderTool renderTool = new RenderTool();


    public ImageMetaInfoServiceImpl() {
        // Set once here because this single tool instance serves every call to writeDetectionXml.
        renderTool.setParseDepth(1);
    }

    /**
     * Returns as soon as the import record exists. The files are decoded, stored and recorded
     * afterwards on a pool thread, and their progress shows only in the record's counters and
     * status.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long upload(ImageMetaInfoUploadDto imageMetaInfoUpload, List<FileInfo> fileInfoList) {
        // Goes through the Spring proxy so that createImportRecord's REQUIRES_NEW transaction
        // commits the record before the background task starts updating its counters; a plain
        // this-call would skip the annotation.
        ImageMetaInfoServiceImpl proxy = (ImageMetaInfoServiceImpl) AopContext.currentProxy();
        DataImportRecord record = proxy.createImportRecord(fileInfoList.size());
        // The loop runs on a pool thread, so none of the per-file work joins this method's
        // transaction. The Thread object is used only as a Runnable.
        ThreadPoolUtils.getThreadPool().execute(new Thread(() -> {
            for (FileInfo file : fileInfoList) {
                // Each file gets its own new transaction, so one bad image rolls back only its own
                // rows while the files before it stay saved.
                DefaultTransactionDefinition def = new DefaultTransactionDefinition();
                def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
                TransactionStatus status = transactionManager.getTransaction(def);
                String extendName = fileStorageTemplate.getExtendName(file.getContent());
                // A fresh UUID per file becomes the fileKey used later by markImage, delete and
                // download, and it is also the base of the stored file name.
                String fileKey = UUIDUtils.getUUID();
                String storeFileName = fileStorageTemplate.getStoreFileName(fileKey, extendName);
                // Written on the shared descriptor so that createImportFailRecord can name the
                // file that failed, falling back to the generated store name when the client sent
                // none. This works because the loop handles the files one at a time on one thread.
                imageMetaInfoUpload.setFileName(StringUtils.hasLength(file.getFileName()) ? file.getFileName() : storeFileName);
                ByteArrayInputStream in = null;
                try {
                    in = new ByteArrayInputStream(file.getContent());
                    // ImageIO.read returns null when no installed reader accepts the bytes. The
                    // getWidth call then throws a NullPointerException, which the catch records as
                    // a failure with the default reason.
                    BufferedImage image = ImageIO.read(in);
                    int width = image.getWidth();
                    int height = image.getHeight();
                    // Band count taken from the raster, for example 3 for an RGB image or 1 for
                    // grayscale; it is stored and also passed into the detection XML.
                    int numBands = image.getData().getNumBands();
                    // Can throw ParamErrorException or BusinessException for a bad model class,
                    // source, label code, or a path outside the root; those messages end up in the
                    // fail record.
                    String filePath = getImageFilePath(imageMetaInfoUpload.getDefaultStoragePath(), imageMetaInfoUpload);
                    // The row takes the same fallback file name as the descriptor. Dataset,
                    // source, outer id and model class come from the shared descriptor, the size
                    // from the FileInfo, and the dimensions from the decoded image.
                    ImageMetaInfo imageMetaInfo = ImageMetaInfo.builder()
                            .datasetId(imageMetaInfoUpload.getDatasetId())
                            .fileKey(fileKey)
                            .fileName(StringUtils.hasLength(file.getFileName()) ? file.getFileName() : storeFileName)
                            .source(imageMetaInfoUpload.getSource())
                            .outerId(imageMetaInfoUpload.getOuterId())
                            .storeFileName(storeFileName)
                            .modelClass(imageMetaInfoUpload.getModelClass())
                            .fileType(FileType.IMAGE.getType())
                            .extendName(extendName)
                            .filePath(filePath)
                            .fileSize(file.getFileSize())
                            .numBands(numBands)
                            .width(width)
                            .height(height)
                            .build();
                    // Only confirmed manual detection uploads into the dataset directory get an
                    // annotation XML at upload time; other images get theirs when markImage runs.
                    // The XML is written before the image, so an XML failure stops the image from
                    // being stored.
                    if (Objects.equals(imageMetaInfoUpload.getDirType(), StorageDirEnum.DATA_DIR.getDirType())
                            && Objects.equals(imageMetaInfoUpload.getModelClass(), ModelClassEnum.DETECTION.getType()) &&
                            Objects.equals(imageMetaInfoUpload.getSource(), FileSourceEnum.MANUAL_CONFIRMED.getSource())) {
                        writeDetectionXml(imageMetaInfoUpload.getLabelBoxes(), imageMetaInfo, filePath, imageMetaInfoUpload.getDefaultStoragePath());
                    }
                    // Writing comes before saveImageMetaInfo, so the metadata and label rows are
                    // only inserted for files whose write returned normally.
                    fileStorageTemplate.writeImageFile(filePath, storeFileName, extendName, image);
                    saveImageMetaInfo(imageMetaInfo, imageMetaInfoUpload.getLabelBoxes());
                    // Counts this file as done inside its own transaction, so the counter commits
                    // together with the image rows.
                    importRecordMapper.updateExecuteNumberByRecordId(record.getRecordId());
                    // The commit makes the image row, its boxes, any new dataset-label links and
                    // the counter visible together.
                    transactionManager.commit(status);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolls back whatever rows were written for this file; the import record and
                    // earlier files sit in other transactions that are already committed.
                    transactionManager.rollback(status);
                    //创建一个新事务记录失败的文件
                    def = new DefaultTransactionDefinition();
                    def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
                    status = transactionManager.getTransaction(def);
                    // Only messages from ParamErrorException and BusinessException are kept. Any
                    // other exception leaves errMsg null, and createImportFailRecord then stores
                    // the default reason.
                    String errMsg = null;
                    if (e instanceof ParamErrorException || e instanceof BusinessException) {
                        errMsg = e.getMessage();
                    }
                    createImportFailRecord(imageMetaInfoUpload, errMsg, record.getRecordId());
                    // The fail counter and the fail record commit together in this second new
                    // transaction.
                    importRecordMapper.updateFailNumberByRecordId(record.getRecordId());
                    transactionManager.commit(status);
                } finally {
                    try {
                        // Closing a ByteArrayInputStream has no effect; the catch is there only
                        // because close declares IOException.
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            //更新状态
            importRecordMapper.updateRecordStatus(ImportStatusEnum.COMPLETED.getStatus(), record.getRecordId());
        }));

        // Returned before the background loop has necessarily handled any file.
        return record.getRecordId();
    }

    /**
     * Builds the folder for one upload from the storage root, model-class name, data or picture
     * directory name, dataset code, and a trailing folder chosen by source and labels. It then
     * rejects any result that resolves outside the root.
     */
    public String getImageFilePath(String defaultStoragePath, final ImageMetaInfoUploadDto imageMetaInfoUpload) {
        String labelClass = null;
        if (!CollectionUtils.isEmpty(imageMetaInfoUpload.getLabelBoxes())) {
            /**
             * 按标签code去重并排序
             */
            Set<LabelBoxDto> sortedDistinctSet = Sets.newTreeSet(Comparator.comparing(LabelBoxDto::getLabelCode));
            for (LabelBoxDto label : imageMetaInfoUpload.getLabelBoxes()) {
                if (StringUtils.hasLength(label.getLabelCode())) {
                    sortedDistinctSet.add(label);
                } else {
                    // A box with an empty code stops this file's upload, since the codes become
                    // part of the folder name.
                    throw new BusinessException("标签code不能为空");
                }
            }
            StringBuilder labelClassBuilder = new StringBuilder();
            for (LabelBoxDto label : sortedDistinctSet) {
                // Every code is prefixed with the separator, and substring(1) then drops one
                // leading character. That removes the whole leading separator when
                // Constants.THE_SEPARATOR is one character, so cat and dog join as cat, separator,
                // dog.
                labelClassBuilder.append(Constants.THE_SEPARATOR).append(label.getLabelCode());
            }
            if (labelClassBuilder != null && labelClassBuilder.length() > 1) {
                labelClass = labelClassBuilder.substring(1);
            }
        }

        ModelClassEnum modelClassEnum;
        // Only classification and detection are accepted; any other model class, or null, fails
        // with ParamErrorException.
        if (Objects.equals(imageMetaInfoUpload.getModelClass(), ModelClassEnum.CLASSIFY.getType())) {
            modelClassEnum = ModelClassEnum.CLASSIFY;
        } else if (Objects.equals(imageMetaInfoUpload.getModelClass(), ModelClassEnum.DETECTION.getType())) {
            modelClassEnum = ModelClassEnum.DETECTION;
        } else {
            throw new ParamErrorException("需要选择所存图片对应的模型种类");
        }

        String dirName;
        String theLastFolder;
        // Any dirType other than the data directory, null included, is treated as the picture-set
        // directory.
        if (Objects.equals(imageMetaInfoUpload.getDirType(), StorageDirEnum.DATA_DIR.getDirType())) {
            dirName = StorageDirEnum.DATA_DIR.getDirName();
            theLastFolder = getDataSetLastFolder(imageMetaInfoUpload.getSource(), modelClassEnum, labelClass);
        } else {
            dirName = StorageDirEnum.PICTURE_DIR.getDirName();
            theLastFolder = getPictureSetLastFolder(imageMetaInfoUpload.getSource(),
                    imageMetaInfoUpload.getLabelBoxes(), labelClass);
        }
        // The root is also the first path part, so the check below rejects dataset codes or label
        // codes containing .. that climb above it.
        String filePath = FileUtils.getFilePath(defaultStoragePath,
                modelClassEnum.getName(), dirName, imageMetaInfoUpload.getDatasetCode(), theLastFolder);
        return requireInsideBase(defaultStoragePath, filePath);
    }

    /**
     * 校验文件夹位于存储根目录之下
     *
     * @param basePath 存储根目录
     * @param filePath 文件夹
     * @return 文件夹
     */
    private String requireInsideBase(String basePath, String filePath) {
        // An empty or null root resolves to the process working directory, and normalize removes .
        // and .. segments before the comparison.
        Path base = Paths.get(StringUtils.hasLength(basePath) ? basePath : "").toAbsolutePath().normalize();
        Path target = Paths.get(filePath).toAbsolutePath().normalize();
        // Path.startsWith matches whole name elements, so /data2 does not count as inside /data
        // even though the strings share a prefix.
        if (!target.startsWith(base)) {
            throw new ParamErrorException("无效的存储路径");
        }
        // Returns the caller's path as given, not the normalized form.
        return filePath;
    }

    /**
     * 获取数据集尾部文件夹名
     *
     * @param source     图片来源
     * @param modelClass 所属模型
     * @param labelClass 标签分类
     * @return 尾部文件夹名
     */
    private String getDataSetLastFolder(Integer source, ModelClassEnum modelClass, String labelClass) {
        String theLastFolder = null;
        // Unconfirmed manual uploads go to the not-marked folder whatever their labels.
        if (Objects.equals(source, FileSourceEnum.MANUAL_UNCONFIRMED.getSource())) {
            theLastFolder = Constants.NOT_MARKED;
        } else if (Objects.equals(source, FileSourceEnum.MANUAL_CONFIRMED.getSource())) {
            if (Objects.equals(modelClass, ModelClassEnum.DETECTION)) {
                theLastFolder = Constants.MARKED;
            } else if (Objects.equals(modelClass, ModelClassEnum.CLASSIFY)) {
                // Classification images are split by label set into a subfolder under MARKED named
                // by the joined codes. Detection keeps all marked images in one folder, since its
                // boxes are written to the XML instead.
                theLastFolder = new StringBuilder(Constants.MARKED).append(File.separator).append(labelClass).toString();
            } else {
                throw new ParamErrorException("无效的训练模型");
            }
        } else {
            throw new ParamErrorException("无效的图片来源");
        }
        return theLastFolder;
    }

    /**
     * 获取图集尾部文件夹名
     *
     * @param source     图片来源
     * @param labelBoxes 标签
     * @param labelClass 标签分类
     * @return 图片所存储的文件夹
     */
    private String getPictureSetLastFolder(Integer source, final List<LabelBoxDto> labelBoxes, String labelClass) {
        String theLastFolder = null;
        // AI results are bucketed by the lowest score among their boxes. Boxes without a score are
        // skipped, and an image with no scores counts as 0.0; for example, scores 0.91 and 0.72
        // give 0.72.
        if (Objects.equals(source, FileSourceEnum.AI_UNCONFIRMED.getSource())) {
            Double score = null;
            if (!CollectionUtils.isEmpty(labelBoxes)) {
                for (LabelBoxDto label : labelBoxes) {
                    if (label.getScore() != null && (score == null
                            || label.getScore().compareTo(score) < 0)) {
                        score = label.getScore();
                    }
                }
            }
            // The folder is the joined label codes followed by the range folder that
            // getConfidenceRange returns for that lowest score.
            theLastFolder = new StringBuilder(labelClass)
                    .append(File.separator)
                    .append(getConfidenceRange(score == null ? 0.0 : score))
                    .toString();
        } else if (Objects.equals(source, FileSourceEnum.MANUAL_UNCONFIRMED.getSource())) {
            theLastFolder = Constants.NOT_MARKED;
        } else {
            throw new ParamErrorException("请选择一个有效的图片来源！");
        }
        return theLastFolder;
    }

    @Override
    public Long uploadFromImageSet(ImageSetUploadDto imageSetUpload, List<MultipartFile> files) {
        ImageMetaInfoServiceImpl proxy = (ImageMetaInfoServiceImpl) AopContext.currentProxy();
        // Goes through the proxy so that a newly created dataset commits in its own transaction
        // before the background upload inserts images referring to it. The code is trimmed so that
        // surrounding spaces do not create a second dataset.
        Dataset dataset = proxy.getDataset(imageSetUpload.getDatasetCode().trim(), imageSetUpload.getModelClass(), null);
        ImageMetaInfoUploadDto imageMetaInfoUpload = ImageMetaInfoUploadDto.builder()
                .source(imageSetUpload.getSource())
                .dirType(StorageDirEnum.PICTURE_DIR.getDirType())
                .outerId(imageSetUpload.getOuterId())
                .modelClass(imageSetUpload.getModelClass())
                .datasetName(dataset.getDatasetName())
                .datasetCode(dataset.getDatasetCode())
                .datasetId(dataset.getDatasetId())
                .defaultStoragePath(dataset.getDefaultStoragePath())
                .build();
        // Label boxes from the request are kept only for AI-unconfirmed uploads; for other sources
        // the image is stored without boxes.
        if (Objects.equals(imageSetUpload.getSource(), FileSourceEnum.AI_UNCONFIRMED.getSource())) {
            imageMetaInfoUpload.setLabelBoxes(imageSetUpload.getLabelBoxes());
        }
        List<FileInfo> fileInfoList = transferTo(files);
        // Returns the import-record id immediately, while the files are processed in the
        // background.
        return upload(imageMetaInfoUpload, fileInfoList);
    }

    @Override
    public Long uploadFromDataSet(DataSetUploadDto dataSetUpload, List<MultipartFile> files) {
        // Unlike the picture-set path, this one requires the dataset to exist already and never
        // creates it.
        Dataset dataset = datasetMapper.selectByIdNotDeleted(dataSetUpload.getDatasetId());
        if (dataset == null) {
            throw new BusinessException("找不到datasetId为" + dataSetUpload.getDatasetId() + "的数据集");
        }
        // A dataset without a storage root gets the template's default root, saved to its row so
        // that later uploads and markImage use the same place.
        if (!StringUtils.hasLength(dataset.getDefaultStoragePath())) {
            String defaultStoragePath = fileStorageTemplate.getDefaultPath();
            datasetMapper.updateDefaultStoragePath(dataset.getDatasetId(), defaultStoragePath);
            dataset.setDefaultStoragePath(defaultStoragePath);
        }
        // The model class comes from the dataset itself, not from the request.
        ImageMetaInfoUploadDto imageMetaInfoUpload = ImageMetaInfoUploadDto.builder()
                .source(dataSetUpload.getSource())
                .dirType(StorageDirEnum.DATA_DIR.getDirType())
                .outerId(dataSetUpload.getOuterId())
                .modelClass(dataset.getModelClass())
                .datasetName(dataset.getDatasetName())
                .datasetCode(dataset.getDatasetCode())
                .datasetId(dataset.getDatasetId())
                .defaultStoragePath(dataset.getDefaultStoragePath())
                .build();
        // Only confirmed manual uploads keep their label boxes; these drive the classification
        // folder name and the detection XML.
        if (Objects.equals(dataSetUpload.getSource(), FileSourceEnum.MANUAL_CONFIRMED.getSource())) {
            imageMetaInfoUpload.setLabelBoxes(dataSetUpload.getLabelBoxes());
        }
        List<FileInfo> fileInfoList = transferTo(files);
        return upload(imageMetaInfoUpload, fileInfoList);
    }

    /**
     * Turns a classification or detection result into label boxes, then finds or creates the
     * picture-set dataset named by the result. Finally it uploads the attached image as
     * unconfirmed AI output.
     */
    @Override
    public Long uploadFromExternal(HandlerResultPublishDto handlerResultPublishDto) {
        List<LabelBoxDto> labelBoxes = Lists.newArrayList();
        Integer modelClass;
        // Classification results carry label codes, and each is looked up among the undeleted
        // labels. One unknown code aborts the whole call before any dataset or file is touched.
        if (Objects.equals(HandlerResultCodeEnum.Classify.getCode(), handlerResultPublishDto.getMsgCode())) {
            ClassifyImageOutput output = ((JSONObject) handlerResultPublishDto.getData()).toJavaObject(ClassifyImageOutput.class);
            List<ImageLabelResultDto> resultList = output.getResultList();
            for (ImageLabelResultDto resultDto : resultList) {
                LabelBoxDto labelBoxDto = new LabelBoxDto();
                QueryWrapper<Label> selectWrapper = new QueryWrapper<Label>().select()
                        .and(e -> e.eq("label_code", resultDto.getLabel()))
                        .and(e -> e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus()));
                // selectOne expects at most one undeleted label per code.
                Label label = labelMapper.selectOne(selectWrapper);
                if (label == null) {
                    throw new ParamErrorException("找不到主键为" + resultDto.getLabel() + "的标签");
                }
                labelBoxDto.setLabelId(label.getLabelId());
                labelBoxDto.setLabelCode(label.getLabelCode());
                labelBoxDto.setLabelName(label.getLabelName());
                labelBoxes.add(labelBoxDto);
            }

            modelClass = ModelClassEnum.CLASSIFY.getType();

        } else if (Objects.equals(HandlerResultCodeEnum.Detection.getCode(), handlerResultPublishDto.getMsgCode())) {
            // Detection results carry label ids; each box keeps its score and the result box's
            // position and size.
            ObjectDetectionImageOutput output = ((JSONObject) handlerResultPublishDto.getData()).toJavaObject(ObjectDetectionImageOutput.class);
            List<DetectedObj> resultList = output.getResultList();

            for (DetectedObj resultDto : resultList) {
                LabelBoxDto labelBoxDto = new LabelBoxDto();
                Label label = labelMapper.selectByIdNotDeleted(Long.valueOf(resultDto.getLabelId()));
                if (label == null) {
                    throw new ParamErrorException("找不到主键为" + resultDto.getLabelId() + "的标签");
                }
                labelBoxDto.setLabelId(label.getLabelId());
                labelBoxDto.setLabelCode(label.getLabelCode());
                labelBoxDto.setLabelName(label.getLabelName());
                labelBoxDto.setScore((double) resultDto.getScore());
                /**
                 * maxX/maxY 存放的是框的宽和高
                 */
                labelBoxDto.setMaxX((double) resultDto.getBox().getWidth());
                labelBoxDto.setMaxY((double) resultDto.getBox().getHeight());
                // Left and top become minX and minY, so every box is stored as an origin plus a
                // size, not as two corners.
                labelBoxDto.setMinX((double) resultDto.getBox().getLeft());
                labelBoxDto.setMinY((double) resultDto.getBox().getTop());
                labelBoxes.add(labelBoxDto);
            }
            modelClass = ModelClassEnum.DETECTION.getType();
        } else {
            // Any other message code is rejected before the dataset lookup, so no dataset is
            // created for it.
            throw new BusinessException("暂时只支持图像分类与目标检测两种模型");
        }

        ImageMetaInfoServiceImpl proxy = (ImageMetaInfoServiceImpl) AopContext.currentProxy();
        // The picture class code and name select or create the dataset; both are trimmed, and
        // getDataset commits in its own transaction via the proxy.
        Dataset dataset = proxy.getDataset(handlerResultPublishDto.getPictureClass().getCode().trim(), modelClass,
                handlerResultPublishDto.getPictureClass().getName().trim());
        // Results are always stored as AI-unconfirmed in the picture-set directory, so
        // getPictureSetLastFolder sorts them by label codes and lowest score.
        ImageMetaInfoUploadDto imageMetaInfoUpload = ImageMetaInfoUploadDto.builder()
                .source(FileSourceEnum.AI_UNCONFIRMED.getSource())
                .dirType(StorageDirEnum.PICTURE_DIR.getDirType())
                .modelClass(modelClass)
                .datasetName(dataset.getDatasetName())
                .datasetCode(dataset.getDatasetCode())
                .datasetId(dataset.getDatasetId())
                .labelBoxes(labelBoxes)
                .defaultStoragePath(dataset.getDefaultStoragePath())
                .build();
        List<FileInfo> fileInfoList = transferTo(handlerResultPublishDto.getImage());
        return upload(imageMetaInfoUpload, fileInfoList);
    }

    /**
     * Moves one stored image into its dataset's marked folder and replaces its label boxes. The
     * destination, and for detection the XML, is produced before the file moves; the row is then
     * updated and all previous boxes are deleted before the new ones are saved.
     */
    @Override
    public void markImage(ImageMarkDto imageMarkDto) {
        ImageMetaInfo imageMetaInfo = imageMetaInfoMapper.selectByFileKey(imageMarkDto.getFileKey());
        if (imageMetaInfo == null) {
            throw new ParamErrorException("找不到传入fileKey为" + imageMarkDto.getFileKey() + "的图片");
        }
        String destFilePath = getDestFileName(imageMarkDto, imageMetaInfo);

        fileStorageTemplate.renameTo(imageMetaInfo.getFilePath(), imageMetaInfo.getStoreFileName(), destFilePath);

        imageMetaInfo.setFilePath(destFilePath);
        imageMetaInfo.setMarkStatus(MarkStatusEnum.MARKED.getStatus());
        // The image can be reassigned to a different dataset here, and the new boxes take this id.
        imageMetaInfo.setDatasetId(imageMarkDto.getDatasetId());
        imageMetaInfoMapper.updateById(imageMetaInfo);
        // Old boxes are removed even when the request carries none, which leaves the image with no
        // boxes.
        labelBoxMapper.deleteByImageId(imageMetaInfo.getImageId());
        Date current = new Date();
        if (!CollectionUtils.isEmpty(imageMarkDto.getLabelBoxes())) {
            List<LabelBox> labelBoxList = new ArrayList<>(imageMarkDto.getLabelBoxes().size());
            for (LabelBoxDto boxDto : imageMarkDto.getLabelBoxes()) {
                LabelBox labelBox = ConvertUtils.modelMap(boxDto, LabelBox::new);
                labelBox.setImageId(imageMetaInfo.getImageId());
                labelBox.setDatasetId(imageMetaInfo.getDatasetId());
                labelBox.setCreateTime(current);
                labelBoxList.add(labelBox);
            }
            labelBoxService.saveBatch(labelBoxList);
        }
    }

    /**
     * Resolves the marked folder in the target dataset, which must exist and not be deleted.
     */
    private String getDestFileName(final ImageMarkDto imageMarkDto, final ImageMetaInfo imageMetaInfo) {
        Dataset dataset = datasetMapper.selectByIdNotDeleted(imageMarkDto.getDatasetId());
        if (dataset == null) {
            throw new BusinessException("找不到datasetId为" + imageMarkDto.getDatasetId() + "的数据集");
        }

        String destFilePath;
        // Classification uses the single labelBox to pick a per-label subfolder under MARKED,
        // while detection uses the labelBoxes list for its XML.
        if (Objects.equals(dataset.getModelClass(), ModelClassEnum.CLASSIFY.getType())) {
            LabelBoxDto labelBox = imageMarkDto.getLabelBox();
            if (labelBox == null) {
                throw new ParamErrorException("请选择需要标注的标签");
            }
            Label label = labelMapper.selectByIdNotDeleted(labelBox.getLabelId());
            if (label == null) {
                throw new ParamErrorException("找不到主键为" + labelBox.getLabelId() + "的标签");
            }
            destFilePath = FileUtils.getFilePath(dataset.getDefaultStoragePath(),
                    ModelClassEnum.CLASSIFY.getName(), StorageDirEnum.DATA_DIR.getDirName(), dataset.getDatasetCode(),
                    Constants.MARKED, label.getLabelCode());
            // Only the exception matters here; the returned path is the same one passed in.
            requireInsideBase(dataset.getDefaultStoragePath(), destFilePath);
        } else if (Objects.equals(dataset.getModelClass(), ModelClassEnum.DETECTION.getType())) {
            destFilePath = FileUtils.getFilePath(dataset.getDefaultStoragePath(),
                    ModelClassEnum.DETECTION.getName(), StorageDirEnum.DATA_DIR.getDirName(),
                    dataset.getDatasetCode(), Constants.MARKED);
            requireInsideBase(dataset.getDefaultStoragePath(), destFilePath);
            // Checked after the path is built but before the XML is written, so detection marking
            // requires at least one box.
            if (CollectionUtils.isEmpty(imageMarkDto.getLabelBoxes())) {
                throw new ParamErrorException("请选择需要标注的标签");
            }
            writeDetectionXml(imageMarkDto.getLabelBoxes(), imageMetaInfo, destFilePath, dataset.getDefaultStoragePath());
        } else {
            throw new ParamErrorException("暂时不支持该模型");
        }
        return destFilePath;
    }

    /**
     * Renders a detection annotation for one image and writes it into destFilePath under the name
     * from getXmlName. Box values are taken as fractions of the image size, with maxX and maxY as
     * width and height. On a 640-pixel-wide image, minX 0.25 and maxX 0.5 give 160 and 160 + 320 =
     * 480, and the int casts truncate.
     */
    private void writeDetectionXml(final List<LabelBoxDto> labelBoxes, final ImageMetaInfo imageMetaInfo,
                                   String destFilePath, String defaultStoragePath) {
        try {
            XmlModel xmlModel = new XmlModel(defaultStoragePath, imageMetaInfo.getStoreFileName(), destFilePath,
                    imageMetaInfo.getWidth(), imageMetaInfo.getHeight(), imageMetaInfo.getNumBands());
            for (LabelBoxDto labelBox : labelBoxes) {
                int minX = (int) (labelBox.getMinX() * xmlModel.getWidth());
                int minY = (int) (labelBox.getMinY() * xmlModel.getHeight());
                int maxX = minX + (int) (labelBox.getMaxX() * xmlModel.getWidth());
                int maxY = minY + (int) (labelBox.getMaxY() * xmlModel.getHeight());
                xmlModel.addObj(new XmlModel.Obj(labelBox.getLabelName(), minX, minY, maxX, maxY));
            }

            // The template reads the model under the name data.
            VelocityContext context = new VelocityContext();
            context.put("data", xmlModel);
            String xmlStr = loadTemplate();
            String value = renderTool.eval(context, xmlStr);
            fileStorageTemplate.writeFile(destFilePath, getXmlName(imageMetaInfo.getFileKey()), value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, including a missing template or a storage error, becomes a
            // BusinessException with a fixed message, which upload copies into the fail record.
            e.printStackTrace();
            throw new BusinessException("保存目标检测XML出错");
        }
    }

    private String loadTemplate() throws IOException {
        // getResourceAsStream returns null when template.xml is not on the classpath, and
        // readAllBytes then throws; try-with-resources skips closing a null resource. The bytes
        // are decoded with the platform default charset.
        try (InputStream inputStream = ImageMetaInfoServiceImpl.class.getClassLoader().getResourceAsStream("template.xml")) {
            byte[] bytes = inputStream.readAllBytes();
            return new String(bytes);
        }
    }

    /**
     * Runs in its own transaction when called through the proxy, so the record is committed and
     * visible to the background task's counter updates. It starts both counters at zero, the total
     * at the file count, and the status at PROCESSING; upload reads the id that insert sets on the
     * entity.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public DataImportRecord createImportRecord(int size) {
        DataImportRecord record = DataImportRecord.builder()
                .createTime(new Date())
                .executeNumber(0)
                .failNumber(0)
                .totalNumber(size)
                .status(ImportStatusEnum.PROCESSING.getStatus())
                .build();
        importRecordMapper.insert(record);
        return record;
    }

    /**
     * Builds the failure row from the shared descriptor, whose fileName upload sets to the current
     * file just before processing it. A null or empty message is stored as the default reason.
     */
    private DataImportFailRecord createImportFailRecord(final ImageMetaInfoUploadDto imageMetaInfoUpload, String errMsg, Long recordId) {
        DataImportFailRecord record = DataImportFailRecord.builder().fileName(imageMetaInfoUpload.getFileName())
                .source(imageMetaInfoUpload.getSource())
                .outerId(imageMetaInfoUpload.getOuterId())
                .datasetName(imageMetaInfoUpload.getDatasetName())
                .modelClass(imageMetaInfoUpload.getModelClass())
                .creatTime(new Date())
                .recordId(recordId)
                .failInfo(StringUtils.hasLength(errMsg) ? errMsg : "未知原因")
                .build();
        importFailRecordMapper.insert(record);
        return record;
    }

    /**
     * Runs in its own transaction. A missing key throws; otherwise the metadata row and its boxes
     * are removed only when the storage delete reports success, and the method returns true either
     * way.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public Boolean delete(String fileKey) {
        ImageMetaInfo metaInfo = imageMetaInfoMapper.selectByFileKey(fileKey);
        if (metaInfo == null) {
            throw new ParamErrorException("找不到传入fileKey为" + fileKey + "的图片");
        }
        Boolean hasDelete = fileStorageTemplate.delete(metaInfo.getFilePath(), metaInfo.getStoreFileName());
        if (hasDelete) {
            imageMetaInfoMapper.deleteById(metaInfo.getImageId());
            labelBoxMapper.deleteByImageId(metaInfo.getImageId());
        }
        return true;
    }

    @Override
    public Boolean deleteBatch(List<String> fileKeys) {
        // Each delete goes through the proxy so it commits on its own. An unknown key throws and
        // stops the loop, leaving the earlier keys deleted.
        ImageMetaInfoServiceImpl proxy = (ImageMetaInfoServiceImpl) AopContext.currentProxy();
        for (String fileKey : fileKeys) {
            proxy.delete(fileKey);
        }
        return true;
    }

    @Override
    public IPage<ImageMetaInfoDetailDto> findPageBy(ImageMetaInfoFindDto imageMetaInfoFind) {
        // Filtering and paging happen entirely in the mapper query.
        return imageMetaInfoMapper.findPageBy(imageMetaInfoFind);
    }

    @Override
    public ResponseEntity<?> getFileWithDownload(String fileKey, boolean inline) {
        // Errors are answered with a Result body and status 500 instead of being thrown.
        if (!StringUtils.hasLength(fileKey)) {
            return new ResponseEntity(Result.newFaild("Arg-fileKey lost"), HttpStatus.INTERNAL_SERVER_ERROR);
        }

        ImageMetaInfo metaInfo = imageMetaInfoMapper.selectByFileKey(fileKey);
        if (metaInfo == null) {
            return new ResponseEntity(Result.newFaild("Not found File for fileKey : " + fileKey), HttpStatus.INTERNAL_SERVER_ERROR);
        }
        try {
            HttpHeaders headers = new HttpHeaders();
            //文件名兼容处理
            String fileName = new String(metaInfo.getFileName().getBytes("UTF-8"), "iso-8859-1");
            if (inline) {
                headers.set(HttpHeaders.CONTENT_DISPOSITION, "inline; filename=" + fileName);
                // The content type is looked up by the extension with Constants.POINT in front. An
                // extension missing from CONTENT_TYPE_MAP returns 500 instead of a guessed type.
                String fileType = Constants.POINT + metaInfo.getExtendName();
                String contentType = ContentType.CONTENT_TYPE_MAP.get(fileType);
                if (!StringUtils.hasLength(contentType)) {
                    log.info("unknown extendName for fileKey：{}，extendName:{}", fileKey, metaInfo.getExtendName());
                    return new ResponseEntity(Result.newFaild("unknown extendName for fileKey : " + fileKey + ",extendName:" + metaInfo.getExtendName()),
                            HttpStatus.INTERNAL_SERVER_ERROR);
                }
                headers.set(HttpHeaders.CONTENT_TYPE, contentType + ";charset=utf-8");//响应正文的MIME Type
            } else {
                headers.set(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=" + fileName);//文件名
                headers.set(HttpHeaders.CONTENT_TYPE, "application/octet-stream;charset=utf-8");//响应正文的MIME Type
            }
            // Storage is read last, so header problems are answered without touching it; any
            // exception from the read becomes a generic read failure.
            byte[] imageBytes = fileStorageTemplate.getFile(metaInfo.getFilePath(), metaInfo.getStoreFileName());
            return new ResponseEntity(imageBytes, headers, HttpStatus.OK);
        } catch (Exception e) {
            return new ResponseEntity(Result.newFaild("read File fail for fileKey : " + fileKey),
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Finds the undeleted dataset matching both code and model class, so one code under two model
     * classes names two datasets. If none exists, it inserts one named by the given name, or by
     * the code when the name is empty, as an import-created training set under the default root.
     * An existing dataset without a root gets one saved.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public Dataset getDataset(String datasetCode, Integer modelClass, String datasetName) {
        QueryWrapper<Dataset> selectWrapper = new QueryWrapper<Dataset>().select()
                .and(e -> e.eq("dataset_code", datasetCode))
                .and(e -> e.eq("model_class", modelClass))
                .and(e -> e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus()));
        Dataset dataset = datasetMapper.selectOne(selectWrapper);
        if (dataset == null) {
            dataset = new Dataset();
            dataset.setDatasetName(StringUtils.hasLength(datasetName) ? datasetName : datasetCode);
            dataset.setDatasetCode(datasetCode);
            dataset.setDatasetStatus(DatasetStatusEnum.IMPORT_CREATE.getStatus());
            dataset.setModelClass(modelClass);
            dataset.setDatasetType(DatasetTypeEnum.TRAINING.getType());
            dataset.setDefaultStoragePath(fileStorageTemplate.getDefaultPath());
            Date currentTime = new Date();
            dataset.setCreateTime(currentTime);
            dataset.setUpdateTime(currentTime);
            datasetMapper.insert(dataset);
        } else if (!StringUtils.hasLength(dataset.getDefaultStoragePath())) {
            String defaultStoragePath = fileStorageTemplate.getDefaultPath();
            datasetMapper.updateDefaultStoragePath(dataset.getDatasetId(), defaultStoragePath);
            dataset.setDefaultStoragePath(defaultStoragePath);
        }
        return dataset;
    }

    private void saveImageMetaInfo(final ImageMetaInfo imageMetaInfo, final List<LabelBoxDto> labelBoxes) {
        // Inserts the image row first because every box needs the generated imageId. Confirmed
        // manual images count as marked and every other source as not marked.
        Date current = new Date();
        imageMetaInfo.setCreateTime(current);
        imageMetaInfo.setUploadTime(System.currentTimeMillis());
        if (Objects.equals(imageMetaInfo.getSource(), FileSourceEnum.MANUAL_CONFIRMED.getSource())) {
            imageMetaInfo.setMarkStatus(MarkStatusEnum.MARKED.getStatus());
        } else {
            imageMetaInfo.setMarkStatus(MarkStatusEnum.NOT_MARKED.getStatus());
        }
        imageMetaInfoMapper.insert(imageMetaInfo);
        if (!CollectionUtils.isEmpty(labelBoxes)) {
            List<LabelBox> labelBoxList = new ArrayList<>(labelBoxes.size());
            for (LabelBoxDto boxDto : labelBoxes) {
                LabelBox labelBox = ConvertUtils.modelMap(boxDto, LabelBox::new);
                labelBox.setImageId(imageMetaInfo.getImageId());
                labelBox.setDatasetId(imageMetaInfo.getDatasetId());
                labelBox.setCreateTime(current);
                labelBoxList.add(labelBox);
                // Links each box's label to the dataset unless a link already exists. The lookup
                // sees rows inserted earlier in the same transaction, so a label repeated within
                // one image is linked once.
                QueryWrapper<DatasetLabelRel> selectWrapper = new QueryWrapper<DatasetLabelRel>().select()
                        .and(e -> e.eq("dataset_id", imageMetaInfo.getDatasetId()))
                        .and(e -> e.eq("label_id", boxDto.getLabelId()));
                DatasetLabelRel rel = datasetLabelRelMapper.selectOne(selectWrapper);
                if (rel == null) {
                    rel = new DatasetLabelRel();
                    rel.setDatasetId(imageMetaInfo.getDatasetId());
                    rel.setLabelId(boxDto.getLabelId());
                    rel.setCreateTime(current);
                    datasetLabelRelMapper.insert(rel);
                }
            }
            // All boxes are saved together through the label-box service after the loop.
            labelBoxService.saveBatch(labelBoxList);
        }
    }

}
