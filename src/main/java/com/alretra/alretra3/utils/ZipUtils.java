/*
 * Unpacks a zip archive into a directory, reading entries in order from one ZipInputStream and
 * copying each file's bytes through one shared 8 KB buffer. An entry that resolves outside the
 * target directory stops the whole extraction with an IOException, and files already written stay
 * on disk.
 */
package com.alretra.alretra3.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /** Extracts every entry of zipFile under outDir. */
    public static void UnZipFolder(String zipFile, String outDir) throws IOException {
        File root = new File(outDir);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // The extra separator means an entry that resolves to the root itself, such as
                // "./", also throws. Canonical paths resolve ".." and links before the comparison.
                if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    throw new IOException("Zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = zin.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
            }
        }
    }
}
