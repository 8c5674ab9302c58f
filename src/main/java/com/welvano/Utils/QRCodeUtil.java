package com.welvano.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (black on white) with ZXing.
 */
public class QRCodeUtil {

    /**
     * The QR code of content, width x height pixels, with ZXing's usual quiet zone; null when
     * content is empty or can't be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, null);
    }

    /**
     * The same with margin quiet-zone modules around the code (null or "" for the usual one).
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String margin) {
        return encode(content, width, height, margin, ErrorCorrectionLevel.M);
    }

    /**
     * A size x size QR code of content with logo drawn in its middle (a fifth of its width).
     * The highest error correction keeps it readable under the logo.
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        // A quiet zone of one module lets the code fill more of the square.
        Bitmap qr = encode(content, size, size, "1", ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            return qr;
        }
        // With size 500, the logo is 100 by 100 at 200–300 on both axes, which covers 1/25 of the
        // area.
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        Canvas canvas = new Canvas(qr);
        // A null source rectangle draws the whole logo scaled into the target square.
        canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return qr;
    }

    private static Bitmap encode(String content, int width, int height, String margin, ErrorCorrectionLevel level) {
        // Empty content or a non-positive size returns null instead of reaching the writer.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text, such as Chinese, read back unchanged.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        if (margin != null && !margin.isEmpty()) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The matrix has the requested width and height, and pixels are stored row by row: index y
        // * width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
