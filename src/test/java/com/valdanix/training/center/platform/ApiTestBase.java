/*
 * Gives API tests a running application with MockMvc and JdbcTemplate, a temporary storage root,
 * and helpers that send JSON requests and unwrap the result envelope. Tests build their own rows
 * through the API or by direct inserts and read ids back with the id helper.
 */
package com.valdanix.training.center.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.valdanix.dto.Result;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Runs the whole service against the test database (made by bin/services.sh) and a temporary
 * storage root; every test starts with empty tables.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/training_center_test")
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * Created when the class is initialized, before the context reads the property source below;
     * being static, it is shared by every subclass in the JVM.
     */
    protected static final Path STORAGE = createStorage();

    /**
     * Every table a test may touch; a table missing from this list keeps rows from earlier tests.
     */
    private static final String[] TABLES = {"label", "dataset", "dataset_label_rel", "image_meta_info", "label_box",
            "data_import_record", "data_import_fail_record", "network_structure", "super_parameter", "model",
            "training_mission", "training_mission_parameter", "training_mission_result"};

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    private static Path createStorage() {
        try {
            return Files.createTempDirectory("tc-store");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void storage(DynamicPropertyRegistry registry) {
        // Passed as a supplier, so the path is read when the context resolves the property.
        registry.add("tc.store.default-path", STORAGE::toString);
    }

    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            // In MariaDB, TRUNCATE also resets auto-increment counters, so ids restart in each
            // test.
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 so Chinese messages compare correctly.
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JSONObject post(String url, Object body) throws Exception {
        // Circular-reference detection is off, so an object repeated in the body, such as one box
        // listed twice, is written out in full each time rather than as a reference.
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect)));
    }

    protected JSONObject get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url));
    }

    protected JSONObject delete(String url) throws Exception {
        return call(MockMvcRequestBuilders.delete(url));
    }

    /**
     * The data of a successful answer.
     */
    protected <T> T ok(JSONObject result) {
        // The whole answer serves as the failure message, showing its code and message.
        assertEquals(Result.SUCCESS_CODE, result.getInteger("code"), result.toJSONString());
        // Unchecked cast: the caller's target type decides, and a mismatch fails with
        // ClassCastException at the caller.
        return (T) result.get("data");
    }

    protected Long id(String sql, Object... args) {
        // Expects exactly one row; it also serves count queries.
        return jdbc.queryForObject(sql, Long.class, args);
    }
}
