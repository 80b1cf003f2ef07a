/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.TImage: one picked picture, as a file path, and the
 * path of its compressed copy when compression is on.
 */
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
