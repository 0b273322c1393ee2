// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.zbar.ZBarView (not served): the ZBar-decoding scanner view.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * No decoding happens in this stub; the library's view decodes camera frames with ZBar.
 */
public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
