/*
 * Stand-in for the BGA QR code library's ZXing scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView), which is
 * not served here. It decodes each frame with the ZXing core library (com.google.zxing:core, served on Maven
 * Central).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height, Rect area) {
        Rect crop = area != null && !area.isEmpty() && new Rect(0, 0, width, height).contains(area)
                ? area : new Rect(0, 0, width, height);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, crop.left, crop.top,
                crop.width(), crop.height(), false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    hints.isEmpty() ? null : (java.util.Map) hints).getText();
        } catch (ReaderException noCode) {
            // The frame holds no readable code (or a checksum/format error).
            return null;
        }
    }
}
