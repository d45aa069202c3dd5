/*
 * Test helpers for image uploads. They build blank PNGs, wrap them as multipart parts, post them
 * together with form fields, then poll the import record until it reports completion. `imported`
 * chains `upload` and `awaitRecord`: the value `ok` takes from the upload's answer is used as the
 * record id. Tests can also add labels and datasets through their endpoints, then read back the
 * generated ids or an image's stored folder with SQL.
 */
package com.valdanix.training.center.platform.controller;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.training.center.platform.ApiTestBase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Uploads made images and waits for their import to finish.
 */
public abstract class ImageTestBase extends ApiTestBase {

    /**
     * Encodes an all-black RGB image of the given size as PNG bytes, so uploads carry a real
     * decodable image of known dimensions.
     */
    protected static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Every part uses the form name "files" and a generic octet-stream type, so the server must
     * recognise images by content or file name rather than by declared type.
     */
    protected static MockMultipartFile file(String name, byte[] content) {
        return new MockMultipartFile("files", name, "application/octet-stream", content);
    }

    /**
     * Answers the upload's Result; params are form fields.
     */
    protected JSONObject upload(String url, Map<String, Object> params, MockMultipartFile... files) throws Exception {
        // String values are sent as form fields through `toString`, so nested objects cannot be
        // expressed here; indexed names such as "labelBoxes[0].score" are used instead.
        MockMultipartHttpServletRequestBuilder request = MockMvcRequestBuilders.multipart(url);
        for (MockMultipartFile file : files) {
            request.file(file);
        }
        params.forEach((name, value) -> request.param(name, value.toString()));
        return call(request);
    }

    /**
     * Waits until the import record is done and answers it.
     */
    protected JSONObject awaitRecord(Object recordId) throws Exception {
        // Polls up to 100 times, 100 ms apart, giving roughly ten seconds before `fail`. `fail`
        // throws, so its generic return only satisfies the compiler.
        for (int i = 0; i < 100; i++) {
            JSONObject record = ok(get("/import/record/get/" + recordId));
            if (record.getIntValue("status") == 2) {
                return record;
            }
            Thread.sleep(100);
        }
        return fail("import " + recordId + " did not finish");
    }

    /**
     * Uploads and waits; answers the finished import record.
     */
    protected JSONObject imported(String url, Map<String, Object> params, MockMultipartFile... files) throws Exception {
        return awaitRecord(ok(upload(url, params, files)));
    }

    /**
     * The name is the code prefixed with a fixed word; the id is found again by code.
     */
    protected Long addLabel(String code) throws Exception {
        ok(post("/label/add", Map.of("labelName", "标签" + code, "labelCode", code)));
        return id("select label_id from label where label_code = ?", code);
    }

    /**
     * The lookup also filters on `modelClass`, so the same code under two classes finds its own
     * row.
     */
    protected Long addDataset(String code, int modelClass) throws Exception {
        ok(post("/dataset/add", Map.of("datasetName", "数据集" + code, "datasetCode", code, "datasetType", 1, "modelClass", modelClass)));
        return id("select dataset_id from dataset where dataset_code = ? and model_class = ?", code, modelClass);
    }

    /**
     * `queryForObject` needs exactly one matching row, so file names must be unique within a test.
     */
    protected String folderOf(String fileName) {
        return jdbc.queryForObject("select file_path from image_meta_info where file_name = ?", String.class, fileName);
    }
}
