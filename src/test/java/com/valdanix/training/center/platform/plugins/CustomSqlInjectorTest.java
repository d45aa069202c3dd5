/*
 * Inserts labels through the mapper and checks the custom logical-delete statements. Rows deleted
 * singly or in a batch vanish from `selectByIdNotDeleted`, an untouched row stays visible, and the
 * plain `selectById` still finds the deleted rows with their delete flags set.
 */
package com.valdanix.training.center.platform.plugins;

import com.valdanix.training.center.platform.ApiTestBase;
import com.valdanix.training.center.platform.entity.Label;
import com.valdanix.training.center.platform.mapper.LabelMapper;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class CustomSqlInjectorTest extends ApiTestBase {

    @Autowired
    private LabelMapper labelMapper;

    /**
     * Code and name share one value, and the id is read from the entity after insert has filled it
     * in.
     */
    private Long insert(String code) {
        Label label = new Label();
        label.setLabelCode(code);
        label.setLabelName(code);
        labelMapper.insert(label);
        return label.getLabelId();
    }

    @Test
    void logicalDeletesHideRowsFromSelectByIdNotDeleted() {
        Long first = insert("a");
        Long second = insert("b");
        Long third = insert("c");
        Long live = insert("d");
        assertEquals("a", labelMapper.selectByIdNotDeleted(first).getLabelCode());

        // The first label is deleted singly and the next two in one batch, covering both
        // statements; d stays as the control.
        labelMapper.logicDeleteById(first);
        labelMapper.logicDeleteBatch(Arrays.asList(second, third));

        assertNull(labelMapper.selectByIdNotDeleted(first));
        assertNull(labelMapper.selectByIdNotDeleted(second));
        assertNull(labelMapper.selectByIdNotDeleted(third));
        assertNotNull(labelMapper.selectByIdNotDeleted(live));
        // The plain select still returns logically deleted rows, and their three flags add up to
        // 3.
        assertEquals(3, labelMapper.selectById(first).getHasBeenDeleted() + labelMapper.selectById(second).getHasBeenDeleted()
                + labelMapper.selectById(third).getHasBeenDeleted());
    }
}
