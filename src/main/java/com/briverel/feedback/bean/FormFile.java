/*
 * Immutable description of the file part that HttpRequestUtil.uploadFile writes. It holds the name
 * for the filename attribute, the file whose bytes are streamed, the form field name and the
 * Content-Type value, all fixed at construction.
 */
package com.briverel.feedback.bean;

import java.io.File;

/**
 * A file part of a multipart upload: file name, the file, form field name and content type.
 */
public class FormFile {
    private final String fileName;
    private final File file;
    private final String parameterName;
    private final String contentType;

    public FormFile(String fileName, File file, String parameterName, String contentType) {
        this.fileName = fileName;
        this.file = file;
        this.parameterName = parameterName;
        this.contentType = contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }
}
