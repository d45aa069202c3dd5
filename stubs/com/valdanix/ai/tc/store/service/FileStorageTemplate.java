package com.valdanix.ai.tc.store.service;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the maker's tc-store module: keeps files on local disk under the storage root that
 * the setting tc.store.default-path names. Folders are created as needed.
 */
@Component
public class FileStorageTemplate {

    @Value("${tc.store.default-path}")
    private String defaultPath;

    public String getDefaultPath() {
        return defaultPath;
    }

    /**
     * Tells the image type from the first bytes; null when the content is no known image.
     */
    public String getExtendName(byte[] content) {
        if (startsWith(content, 0x89, 'P', 'N', 'G')) {
            return "png";
        } else if (startsWith(content, 0xFF, 0xD8, 0xFF)) {
            return "jpg";
        } else if (startsWith(content, 'G', 'I', 'F', '8')) {
            return "gif";
        } else if (startsWith(content, 'B', 'M')) {
            return "bmp";
        }
        return null;
    }

    private boolean startsWith(byte[] content, int... magic) {
        if (content == null || content.length < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if ((content[i] & 0xFF) != magic[i]) {
                return false;
            }
        }
        return true;
    }

    public String getStoreFileName(String fileKey, String extendName) {
        return extendName == null ? fileKey : fileKey + "." + extendName;
    }

    public void writeImageFile(String path, String storeFileName, String extendName, BufferedImage image) throws IOException {
        if (!ImageIO.write(image, extendName, file(path, storeFileName))) {
            throw new IOException("no image writer for " + extendName);
        }
    }

    public void writeFile(String path, String name, byte[] content) throws IOException {
        Files.write(file(path, name).toPath(), content);
    }

    public void renameTo(String path, String storeFileName, String destPath) {
        try {
            Files.move(Paths.get(path, storeFileName), file(destPath, storeFileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Boolean delete(String path, String storeFileName) {
        return new File(path, storeFileName).delete();
    }

    public byte[] getFile(String path, String storeFileName) throws IOException {
        return Files.readAllBytes(Paths.get(path, storeFileName));
    }

    private File file(String path, String name) throws IOException {
        Path folder = Files.createDirectories(Paths.get(path));
        return folder.resolve(name).toFile();
    }
}
