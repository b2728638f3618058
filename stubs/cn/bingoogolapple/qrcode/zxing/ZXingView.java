/*
 * Stand-in for the BGA QR code library's ZXing scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView), which is
 * not served here. It decodes each frame with the ZXing core library (com.google.zxing:core, served on Maven
 * Central), reached by name so that this file builds without it: with ZXing on the class path a decoded text is
 * reported; without it no frame decodes.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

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
        try {
            Class<?> luminance = Class.forName("com.google.zxing.PlanarYUVLuminanceSource");
            Object source = luminance.getConstructor(byte[].class, int.class, int.class, int.class, int.class,
                            int.class, int.class, boolean.class)
                    .newInstance(data, width, height, crop.left, crop.top, crop.width(), crop.height(), false);
            Object binarizer = Class.forName("com.google.zxing.common.HybridBinarizer")
                    .getConstructor(Class.forName("com.google.zxing.LuminanceSource")).newInstance(source);
            Class<?> bitmapClass = Class.forName("com.google.zxing.BinaryBitmap");
            Object bitmap = bitmapClass.getConstructor(Class.forName("com.google.zxing.Binarizer")).newInstance(binarizer);
            Object reader = Class.forName("com.google.zxing.MultiFormatReader").getConstructor().newInstance();
            Object result = reader.getClass().getMethod("decode", bitmapClass, Map.class)
                    .invoke(reader, bitmap, hints.isEmpty() ? null : hints);
            return (String) result.getClass().getMethod("getText").invoke(result);
        } catch (InvocationTargetException notFound) {
            // ZXing throws NotFoundException (or a checksum/format error) when the frame holds no readable code.
            return null;
        } catch (ReflectiveOperationException noZxing) {
            return null;
        }
    }
}
