package com.valdanix.ai.commons.dto;

import lombok.Data;

/**
 * Stand-in for the maker's ai-commons module: one detected object, its label, score and box given
 * as fractions of the image.
 */
@Data
public class DetectedObj {

    private Integer labelId;

    private float score;

    private Box box;

    @Data
    public static class Box {

        private float left;

        private float top;

        private float width;

        private float height;
    }
}
