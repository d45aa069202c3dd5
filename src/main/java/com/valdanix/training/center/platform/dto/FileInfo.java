/*
 * Holds one uploaded file in memory: its raw bytes, name and size.
 */
package com.valdanix.training.center.platform.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 待导入的文件内容
 */
@Data
public class FileInfo implements Serializable {

    private byte[] content;

    private String fileName;

    private long fileSize;
}
