// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.ScanBoxView (not served): the scan frame and its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * Draws nothing in this stub, unlike the library's view, which paints the scan frame and its tip
 * text.
 */
public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
