/*
 * Exercises image handling through the API on top of ImageTestBase's upload helpers: marking in
 * classification and detection datasets, searching with each filter, previewing, downloading and
 * deleting. The checks read image_meta_info, label_box and the stored files directly.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.constants.ResultCode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImageManageTest extends ImageTestBase {

    private String keyOf(String fileName) {
        // Looks images up by original file name, which must be unique within a test.
        return jdbc.queryForObject("select file_key from image_meta_info where file_name = ?", String.class, fileName);
    }

    private Path stored(String fileName) {
        // The image's current file: its folder joined with the stored file name from the row.
        return Paths.get(folderOf(fileName), jdbc.queryForObject("select store_file_name from image_meta_info where file_name = ?",
                String.class, fileName));
    }

    private int total(String query) throws Exception {
        // Only the total is compared, so these checks do not depend on page size.
        return ((JSONObject) ok(get("/image/findPageBy?" + query))).getIntValue("total");
    }

    @Test
    void markMovesImagesAndReplacesBoxes() throws Exception {
        Long classify = addDataset("c1", 1);
        Long detection = addDataset("d1", 2);
        Long cat = addLabel("cat");
        imported("/image/uploadFromDataSet", Map.of("datasetId", classify, "source", 2), file("c.png", png(10, 10)));
        imported("/image/uploadFromDataSet", Map.of("datasetId", detection, "source", 2), file("d.png", png(200, 100)));

        // Marking in the classification dataset with label cat moves the file into a marked folder
        // named after the label.
        ok(post("/image/markImage", Map.of("datasetId", classify, "fileKey", keyOf("c.png"),
                "labelBox", Map.of("labelId", cat), "labelBoxes", List.of(Map.of("labelId", cat)))));
        assertTrue(folderOf("c.png").endsWith("/classify/dataset/c1/marked/cat"));
        assertTrue(Files.exists(stored("c.png")));

        Map<String, Object> box = Map.of("labelId", cat, "labelName", "猫", "minX", 0.5, "minY", 0.5, "maxX", 0.5, "maxY", 0.5);
        // Marking twice, first with two boxes and then with one, leaves one box row, so a new mark
        // replaces the old boxes.
        ok(post("/image/markImage", Map.of("datasetId", detection, "fileKey", keyOf("d.png"), "labelBoxes", List.of(box, box))));
        ok(post("/image/markImage", Map.of("datasetId", detection, "fileKey", keyOf("d.png"), "labelBoxes", List.of(box))));
        // Detection images go to the dataset's marked folder with no label subfolder, beside an
        // XML file named after the file key.
        String folder = folderOf("d.png");
        assertTrue(folder.endsWith("/detection/dataset/d1/marked"));
        assertTrue(Files.readString(Paths.get(folder, keyOf("d.png") + ".xml")).contains("<xmax>200</xmax>"));
        assertEquals(1, id("select count(*) from label_box b join image_meta_info i on i.image_id = b.image_id where i.file_name = 'd.png'"));
        // Both images now count as marked.
        assertEquals(2, id("select count(*) from image_meta_info where mark_status = 1"));

        // An unknown file key is refused as a blank parameter.
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), post("/image/markImage",
                Map.of("datasetId", classify, "fileKey", "nope")).getInteger("code"));
        // Without any label, the refusal names the missing choice.
        assertEquals("请选择需要标注的标签", post("/image/markImage",
                Map.of("datasetId", classify, "fileKey", keyOf("c.png"))).getString("message"));
    }

    @Test
    void findDownloadPreviewAndDelete() throws Exception {
        Long detection = addDataset("d1", 2);
        Long cat = addLabel("cat");
        // Box fields are sent as form parameters with indexed names such as labelBoxes[0].labelId.
        imported("/image/uploadFromDataSet", Map.of("datasetId", detection, "source", 1, "labelBoxes[0].labelId", cat,
                "labelBoxes[0].labelCode", "cat", "labelBoxes[0].minX", 0, "labelBoxes[0].minY", 0, "labelBoxes[0].maxX", 1,
                "labelBoxes[0].maxY", 1), file("one.png", png(8, 8)), file("two.png", png(8, 8)));
        // Uploading through an image set names the dataset by model class and code instead of by
        // id, and the box carries a score.
        imported("/image/uploadFromImageSet", Map.of("modelClass", 1, "datasetCode", "set1", "source", 3,
                "labelBoxes[0].labelId", cat, "labelBoxes[0].labelCode", "cat", "labelBoxes[0].score", 0.8), file("ai.png", png(8, 8)));

        JSONObject marked = ok(get("/image/findPageBy?markStatus=1"));
        // Two of the three images count as marked.
        assertEquals(2, marked.getIntValue("total"));
        JSONArray boxes = marked.getJSONArray("records").getJSONObject(0).getJSONArray("labelBoxes");
        assertEquals("标签cat", boxes.getJSONObject(0).getString("labelName"));
        assertEquals("d1", marked.getJSONArray("records").getJSONObject(0).getString("datasetCode"));
        // Size 1 still reports all three images in the total.
        assertEquals(3, total("current=1&size=1"));
        // Only the image-set upload used model class 1.
        assertEquals(1, total("modelClass=1"));
        assertEquals(2, total("datasetName=数据集"));
        assertEquals(1, total("datasetCode=set1"));
        // Equal low and high scores still match 0.8, so both bounds are inclusive.
        assertEquals(1, total("lowScore=0.8&highScore=0.8"));
        String today = LocalDate.now().toString();
        // A range from today to today covers images uploaded now, so the end date includes the
        // whole day.
        assertEquals(3, total("startTime=" + today + "&endTime=" + today));
        assertEquals(0, total("startTime=" + LocalDate.now().plusDays(1)));

        MockHttpServletResponse preview = mvc.perform(MockMvcRequestBuilders.get("/image/file").param("fileKey", keyOf("one.png")))
                .andReturn().getResponse();
        // Preview answers with the PNG content type and the stored bytes.
        assertTrue(preview.getContentType().startsWith("image/png"));
        assertArrayEquals(Files.readAllBytes(stored("one.png")), preview.getContentAsByteArray());
        MockHttpServletResponse download = mvc.perform(MockMvcRequestBuilders.get("/image/download").param("fileKey", keyOf("one.png")))
                .andReturn().getResponse();
        // Download sends the same bytes as an attachment.
        assertTrue(download.getHeader("Content-Disposition").startsWith("attachment"));
        assertArrayEquals(Files.readAllBytes(stored("one.png")), download.getContentAsByteArray());
        MockHttpServletResponse unknown = mvc.perform(MockMvcRequestBuilders.get("/image/file").param("fileKey", "nope"))
                .andReturn().getResponse();
        // An unknown key gives HTTP 500 with code 500 in the body.
        assertEquals(500, unknown.getStatus());
        assertEquals(500, JSONObject.parseObject(unknown.getContentAsString()).getIntValue("code"));

        // Paths are read before deleting, because stored() needs the rows that the delete removes.
        Path one = stored("one.png");
        Path two = stored("two.png");
        // deleteBatch takes the keys comma-separated in one parameter.
        ok(delete("/image/deleteBatch?fileKeys=" + keyOf("one.png") + "," + keyOf("two.png")));
        assertFalse(Files.exists(one) || Files.exists(two));
        Path ai = stored("ai.png");
        ok(delete("/image/delete?fileKey=" + keyOf("ai.png")));
        assertFalse(Files.exists(ai));
        // Deleting removes the rows, their boxes and the files.
        assertEquals(0, id("select count(*) from image_meta_info") + id("select count(*) from label_box"));
        // Deleting an unknown key is refused as a blank parameter.
        assertEquals(ResultCode.PARAM_IS_BLANK.getCode(), delete("/image/delete?fileKey=nope").getInteger("code"));
    }
}
