// Stand-in for the Aliyun VOD SDK's com.aliyun.vod.common.utils.FileUtils (not served): the stream-to-file copy the app uses.
package com.aliyun.vod.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
    public static void copyInputStreamToFile(InputStream source, File destination) throws IOException {
        Files.copy(source, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
