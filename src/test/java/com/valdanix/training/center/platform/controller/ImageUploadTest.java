/*
 * Exercises the two image upload endpoints: image-set uploads, which create their dataset on the
 * fly, and uploads into an existing dataset. The tests check how source, label boxes and score
 * decide the stored folder. They also check the import record's counts and failure list, and the
 * detection annotation XML written beside each image. Refusals are checked by result code and,
 * where given, the exact message.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImageUploadTest extends ImageTestBase {

    @Test
    void imageSetUploadsByManualAndAiSource() throws Exception {
        // Source 2 with no label boxes lands in the unmarked folder, and the upload itself creates
        // dataset set1, which appears with status -1.
        JSONObject manual = imported("/image/uploadFromImageSet", Map.of("modelClass", 1, "datasetCode", "set1", "source", 2),
                file("a.png", png(20, 10)));
        assertEquals(1, manual.getIntValue("executeNumber"));
        assertTrue(folderOf("a.png").endsWith("/classify/picture/set1/not_marked"));
        assertEquals(1, id("select count(*) from dataset where dataset_code = 'set1' and dataset_status = -1"));

        Long cat = addLabel("cat");
        // Source 3 with a box scored 42 is filed under its label code and the score range 40%-45%
        // that contains 42.
        imported("/image/uploadFromImageSet", Map.of("modelClass", 1, "datasetCode", "set1", "source", 3,
                "labelBoxes[0].labelId", cat, "labelBoxes[0].labelCode", "cat", "labelBoxes[0].score", 42), file("b.png", png(20, 10)));
        assertTrue(folderOf("b.png").endsWith("/classify/picture/set1/cat/40%-45%"));
        // The second upload reuses set1 rather than creating another dataset.
        assertEquals(1, id("select count(*) from dataset"));
        assertEquals(1, id("select count(*) from label_box where label_id = ?", cat));
    }

    @Test
    void imageSetRefusesConfirmedSourceAndNoFiles() throws Exception {
        // Source 1 is refused on image-set uploads, and an upload with no files fails with a
        // server error. Neither attempt leaves an import record.
        JSONObject confirmed = upload("/image/uploadFromImageSet", Map.of("modelClass", 1, "datasetCode", "set1", "source", 1),
                file("a.png", png(2, 2)));
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), confirmed.getInteger("code"));
        JSONObject noFiles = upload("/image/uploadFromImageSet", Map.of("modelClass", 1, "datasetCode", "set1", "source", 2));
        assertEquals(ResultCode.SERVER_ERROR.getCode(), noFiles.getInteger("code"));
        assertEquals(0, id("select count(*) from data_import_record"));
    }

    @Test
    void datasetUploadsOfConfirmedImagesGoToTheMarkedFolder() throws Exception {
        // Model class 1 gives classify folders and class 2 gives detection folders, as the
        // expected paths show.
        Long classify = addDataset("c1", 1);
        Long detection = addDataset("d1", 2);
        Long cat = addLabel("cat");
        // Source 2 into a dataset is unmarked. Source 1 with a label lands in the marked folder
        // under the label code for classification.
        imported("/image/uploadFromDataSet", Map.of("datasetId", classify, "source", 2), file("plain.png", png(4, 4)));
        assertTrue(folderOf("plain.png").endsWith("/classify/dataset/c1/not_marked"));

        imported("/image/uploadFromDataSet", Map.of("datasetId", classify, "source", 1, "labelBoxes[0].labelId", cat,
                "labelBoxes[0].labelCode", "cat"), file("cat.png", png(4, 4)));
        assertTrue(folderOf("cat.png").endsWith("/classify/dataset/c1/marked/cat"));

        // Two 640×100 PNGs plus a text file: the text file is counted in the total but fails with
        // the generic reason, while both images are imported.
        JSONObject record = imported("/image/uploadFromDataSet", Map.of("datasetId", detection, "source", 1,
                        "labelBoxes[0].labelId", cat, "labelBoxes[0].labelCode", "cat", "labelBoxes[0].labelName", "猫",
                        "labelBoxes[0].minX", 0.1, "labelBoxes[0].minY", 0.5, "labelBoxes[0].maxX", 0.25, "labelBoxes[0].maxY", 0.5),
                file("one.png", png(640, 100)), file("two.png", png(640, 100)), file("notes.txt", "no image".getBytes(StandardCharsets.UTF_8)));
        assertEquals(3, record.getIntValue("totalNumber"));
        assertEquals(2, record.getIntValue("executeNumber"));
        assertEquals(1, record.getIntValue("failNumber"));
        JSONArray failed = record.getJSONArray("dataImportFailRecordDtoList");
        assertEquals("notes.txt", failed.getJSONObject(0).getString("fileName"));
        assertEquals("未知原因", failed.getJSONObject(0).getString("failInfo"));

        // Detection images sit directly in the marked folder, with no label subfolder.
        String folder = folderOf("one.png");
        assertTrue(folder.endsWith("/detection/dataset/d1/marked"));
        String key = jdbc.queryForObject("select file_key from image_meta_info where file_name = 'one.png'", String.class);
        String xml = Files.readString(Paths.get(folder, key + ".xml"));
        assertTrue(xml.contains("<name>猫</name>"), xml);
        // The expected corners come from scaling by the image size: xmin 0.1×640=64 and ymin
        // 0.5×100=50. xmax 224 = 64 + 0.25×640 and ymax 100 = 50 + 0.5×100, so maxX and maxY act
        // as width and height added to the minimum. Depth 3 matches the RGB image type.
        assertTrue(xml.contains("<xmin>64</xmin>") && xml.contains("<ymin>50</ymin>") && xml.contains("<xmax>224</xmax>")
                && xml.contains("<ymax>100</ymax>") && xml.contains("<width>640</width>") && xml.contains("<depth>3</depth>"), xml);
        // The detection folder is expected to hold exactly four entries for the two accepted
        // images.
        try (var files = Files.list(Path.of(folder))) {
            assertEquals(4, files.count());
        }
        assertEquals(2, id("select count(*) from image_meta_info where dataset_id = ? and mark_status = 1", detection));
        assertEquals(2, id("select count(*) from label_box where dataset_id = ?", detection));
        // Two images with the same label still yield a single dataset–label link.
        assertEquals(1, id("select count(*) from dataset_label_rel where dataset_id = ? and label_id = ?", detection, cat));
    }

    @Test
    void datasetUploadRefusesAiSourceUnlabelledConfirmedAndMissingDataset() throws Exception {
        // Source 3 is refused for dataset uploads, and source 1 without label boxes gets a fixed
        // message. An unknown dataset id is a business exception rather than a parameter error.
        Long dataset = addDataset("c1", 1);
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(),
                upload("/image/uploadFromDataSet", Map.of("datasetId", dataset, "source", 3), file("a.png", png(2, 2))).getInteger("code"));
        JSONObject unlabelled = upload("/image/uploadFromDataSet", Map.of("datasetId", dataset, "source", 1), file("a.png", png(2, 2)));
        assertEquals("已确认的图片需要指定标签", unlabelled.getString("message"));
        assertEquals(ResultCode.BUSINESS_EXCEPTION.getCode(),
                upload("/image/uploadFromDataSet", Map.of("datasetId", 999, "source", 2), file("a.png", png(2, 2))).getInteger("code"));
    }
}
