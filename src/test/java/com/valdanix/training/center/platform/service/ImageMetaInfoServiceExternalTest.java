/*
 * Feeds handler messages straight into `uploadFromExternal` and waits on the import record id it
 * returns. A classification result names its label by code, and a detection result names it by id,
 * with a score and a box. The tests check the created datasets, folders, stored box values and
 * source. An unknown label in either form throws before any import record is written.
 */
package com.valdanix.training.center.platform.service;

import com.alibaba.fastjson.JSON;
import com.valdanix.ai.commons.dto.HandlerResultPublishDto;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.training.center.platform.controller.ImageTestBase;

import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImageMetaInfoServiceExternalTest extends ImageTestBase {

    @Autowired
    private IImageMetaInfoService imageMetaInfoService;

    /**
     * The handler's message as fastjson parses it.
     */
    private HandlerResultPublishDto message(String msgCode, String data) throws Exception {
        // Builds the message as JSON text and lets fastjson bind it. The data argument is spliced
        // in unquoted, so it must already be JSON. The image is a Base64 100×50 PNG, and the
        // picture class supplies the dataset code and name.
        return JSON.parseObject("{\"msgCode\":\"" + msgCode + "\",\"data\":" + data + ",\"pictureClass\":{\"code\":\"ai-set\",\"name\":\"AI图片\"},"
                + "\"image\":\"" + Base64.getEncoder().encodeToString(png(100, 50)) + "\"}", HandlerResultPublishDto.class);
    }

    private void awaitDone(Long recordId) throws Exception {
        // Each external message carries one image, so a finished record must show exactly one
        // executed.
        assertEquals(1, awaitRecord(recordId).getIntValue("executeNumber"));
    }

    @Test
    void importsClassificationAndDetectionResults() throws Exception {
        Long cat = addLabel("cat");

        awaitDone(imageMetaInfoService.uploadFromExternal(message("classify", "{\"resultList\":[{\"label\":\"cat\"}]}")));
        awaitDone(imageMetaInfoService.uploadFromExternal(message("detection", "{\"resultList\":[{\"labelId\":" + cat
                + ",\"score\":42.0,\"box\":{\"left\":0.1,\"top\":0.2,\"width\":0.5,\"height\":0.4}}]}")));

        // The classify and the detection message each create a dataset with code ai-set, one per
        // model class, giving two rows.
        assertEquals(2, id("select count(*) from dataset where dataset_code = 'ai-set' and dataset_name = 'AI图片'"));
        String detectionFolder = jdbc.queryForObject("select file_path from image_meta_info where model_class = 2", String.class);
        // A score of 42 puts the detection image in the 40%-45% range folder under label code cat.
        assertTrue(detectionFolder.endsWith("/detection/picture/ai-set/cat/40%-45%"), detectionFolder);
        // A box width of 0.5 is stored as max_x unchanged, not added to left 0.1.
        assertEquals(0.5, jdbc.queryForObject("select max_x from label_box where score = 42", Double.class), 1e-6);
        // Both images carry source 3 and are stored unmarked.
        assertEquals(2, id("select count(*) from image_meta_info where source = 3 and mark_status = 0"));
    }

    @Test
    void refusesAnUnknownLabelBeforeImporting() throws Exception {
        // An unknown label code on a classify message and an unknown label id on a detection
        // message both throw `ParamErrorException` directly from the call, leaving no import
        // record.
        assertThrows(ParamErrorException.class,
                () -> imageMetaInfoService.uploadFromExternal(message("classify", "{\"resultList\":[{\"label\":\"nope\"}]}")));
        assertThrows(ParamErrorException.class, () -> imageMetaInfoService.uploadFromExternal(message("detection",
                "{\"resultList\":[{\"labelId\":999,\"score\":1,\"box\":{\"left\":0,\"top\":0,\"width\":1,\"height\":1}}]}")));
        assertEquals(0, id("select count(*) from data_import_record"));
    }
}
