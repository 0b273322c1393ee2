/*
 * Immutable event carrying one File, fixed at construction; nothing checks it for null or
 * existence.
 */
package com.alretra.alretra3.module.newCut.bean;

import java.io.File;

/**
 * Posted (sticky) when a created video has been written, carrying the new file.
 */
public class CreateFileBus {
    private final File file;

    public CreateFileBus(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
