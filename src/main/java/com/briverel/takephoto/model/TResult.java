/*
 * Immutable wrapper for one TImage. TakePhotoActivity builds it only on success.
 */
package com.briverel.takephoto.model;

/**
 * The outcome of a TakePhoto pick: the image.
 */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
