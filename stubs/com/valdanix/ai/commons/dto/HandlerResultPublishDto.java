package com.valdanix.ai.commons.dto;

import lombok.Data;

/**
 * Stand-in for the maker's ai-commons module: a result that an AI handler publishes, with the
 * picture class it belongs to and the image in base64.
 */
@Data
public class HandlerResultPublishDto {

    /**
     * One of the HandlerResultCodeEnum codes.
     */
    private String msgCode;

    /**
     * The handler's output as parsed JSON.
     */
    private Object data;

    private PictureClass pictureClass;

    private String image;

    @Data
    public static class PictureClass {

        private String code;

        private String name;
    }
}
