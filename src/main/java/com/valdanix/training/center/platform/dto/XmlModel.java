/*
 * Holds the content of one object-detection annotation XML: the image's folder, name, path and
 * size, plus labelled boxes added one at a time through addObj.
 */
package com.valdanix.training.center.platform.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标检测标注 XML（template.xml）的数据
 */
@Data
public class XmlModel {

    private String folder;

    private String filename;

    private String path;

    private int width;

    private int height;

    /**
     * 波段数
     */
    private int depth;

    /**
     * Starts empty so addObj works on a fresh instance; the constructor leaves it untouched.
     */
    private List<Obj> objs = new ArrayList<>();

    public XmlModel(String folder, String filename, String path, int width, int height, int depth) {
        this.folder = folder;
        this.filename = filename;
        this.path = path;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public void addObj(Obj obj) {
        objs.add(obj);
    }

    /**
     * 一个标注框，坐标为像素
     */
    @Data
    @AllArgsConstructor
    public static class Obj {

        private String name;

        private int xmin;

        private int ymin;

        private int xmax;

        private int ymax;
    }
}
