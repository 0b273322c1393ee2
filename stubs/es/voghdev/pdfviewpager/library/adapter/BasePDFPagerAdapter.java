// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter (not served): one page per
// PDF page, drawn with android.graphics.pdf.PdfRenderer. A http(s) address is first downloaded (OkHttp) to the cache.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BasePDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private boolean closed;

    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        // In this stub an http: or https: address is downloaded, and pages appear only once that
        // download opens. The library's BasePDFPagerAdapter reads only a local path and leaves
        // remote files to its RemotePDFViewPager.
        if (!pdfPath.startsWith("http:") && !pdfPath.startsWith("https:")) {
            open(new File(pdfPath));
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(context.getCacheDir(), Integer.toHexString(pdfPath.hashCode()) + ".pdf");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(pdfPath).build()).execute();
                 InputStream in = response.body().byteStream()) {
                if (!response.isSuccessful()) return;
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return;
            }
            main.post(() -> {
                if (!closed) open(file);
            });
        }).start();
    }

    private void open(File file) {
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            return;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.WHITE);
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            int width = Math.max(container.getWidth(), page.getWidth());
            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            view.setImageBitmap(bitmap);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        closed = true;
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
