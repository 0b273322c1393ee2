/*
 * Immutable holder of an image's file path, set once in the constructor.
 */
package com.briverel.takephoto.model;

/**
 * A picked or captured image, by file path.
 */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
