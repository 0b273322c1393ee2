/*
 * Downloads a URL asynchronously and streams the body into saveDir under the URL's last path
 * segment. Progress is the percent of bytes written so far, reported after each chunk and only
 * when the length is known. Every callback runs on OkHttp's thread, so a listener that touches
 * views must post to the main thread itself.
 */
package com.briverel.hubsanlib.basemvp.network;

import com.briverel.hubsanlib.commonutils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder under the URL's file name, reporting percent progress. Callbacks
 * run on OkHttp's worker thread.
 */
public class FileDownloadUtil {
    /**
     * Every instance from newInstance() shares this client, so they share its connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static FileDownloadUtil newInstance() {
        return new FileDownloadUtil();
    }

    public void download(String url, String saveDir, OnDownloadListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileUtil.createDirs(saveDir);
                File file = new File(saveDir, FileUtil.getNameFromUrl(url));
                // The output file is opened before the status check, so a failed response still
                // creates it, and the catch then deletes it. The try-with-resources closes the
                // body and both streams on every path.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength() is -1 when the length is unknown, and the total > 0 check
                    // below then skips progress.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum * 100 is computed in long, so 5,000,000 of 10,000,000 bytes
                            // gives 50 without int overflow.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    out.flush();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Removes the partial or empty file before the failure is reported.
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
