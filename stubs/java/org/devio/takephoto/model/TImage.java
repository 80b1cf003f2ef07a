/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.TImage: one picked picture, as a file path.
 */
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
