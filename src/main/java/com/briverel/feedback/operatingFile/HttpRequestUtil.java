/*
 * Builds a multipart/form-data body by hand on an HttpURLConnection: each text field as its own
 * part, then one file part streamed from disk, then the closing boundary. Failures while
 * connecting or writing propagate as IOException; only the status code decides the boolean result.
 */
package com.briverel.feedback.operatingFile;

import com.briverel.feedback.bean.FormFile;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Multipart/form-data POST of form fields and files.
 */
public class HttpRequestUtil {
    private static final String BOUNDARY = "---------7d4a6d158c9";

    /** Posts the fields and the file; true when the server answers 200. */
    public static boolean uploadFile(String path, Map<String, String> params, FormFile file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        // Closing the stream finishes the body before getResponseCode, so the status is read only
        // after the whole request is written.
        try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // params may be null, which sends the file part alone; each field becomes its
                    // own part ending in CRLF.
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getParameterName()
                    + "\"; filename=\"" + file.getFileName() + "\"\r\nContent-Type: " + file.getContentType()
                    + "\r\n\r\n").getBytes("UTF-8"));
            // Copies in 4096-byte chunks, so memory use stays flat for large files; file must not
            // be null.
            try (InputStream in = new FileInputStream(file.getFile())) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // The leading CRLF ends the file content, and the two dashes after the boundary mark
            // the last part.
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            out.flush();
        }
        int code = conn.getResponseCode();
        conn.disconnect();
        // Only 200 counts as success; a 201 or 204 reply returns false.
        return code == HttpURLConnection.HTTP_OK;
    }
}
