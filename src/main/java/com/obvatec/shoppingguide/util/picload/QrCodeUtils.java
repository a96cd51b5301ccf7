/*
 * Builds QR code bitmaps and helpers that decorate them. createQrCode encodes a string with ZXing
 * at the qrWidth by qrHeight size, with UTF-8 and errorLevel H, crops the result to its dark area
 * and re-adds a fixed border through addQuietZone, then renders it with BarcodeEncoder.
 * toRoundedBitmap pads an image into a white square with rounded corners, and overlayLogo draws a
 * logo scaled to a quarter of a code's width over its center.
 */
package com.obvatec.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.obvatec.shoppingguide.util.common.LogUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

/**
 * 二维码生成及图片处理的工具类
 */
public class QrCodeUtils {
    /** 二维码默认宽高 **/
    private static int qrWidth = 400;
    private static int qrHeight = 300;
    private static int foregroundColor = Color.BLACK;
    private static int backgroundColor  =Color.WHITE;

    //容错率，描述二维码抗干扰能力(指存储在二维码中的数据发生错误或污损后二维码还能被正确读取的能力)
    //L7%、M15%、Q25%、H30%
    private static ErrorCorrectionLevel errorLevel = ErrorCorrectionLevel.H;

    /**
     * 图片转圆角矩形，四周留白
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap){
        // w is the shorter side and the output is a square 20% larger: a 100x80 bitmap gives w=80,
        // dw=16, a 96x96 canvas and the image drawn at (8,8).
        int w = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        int dw = (int) (w * 0.2);
        int padding = w + dw;
        Bitmap newBitmap = Bitmap.createBitmap(padding, padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0); // TRANSPARENT，完全透明
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, dw / 2, dw / 2, paint);
        // DST_ATOP keeps drawn pixels inside the rounded rect, fills its still-transparent parts
        // with the white paint, and clears everything outside it, so the padding turns white and
        // the corners outside the 10px radius turn clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawRoundRect(new RectF(0, 0, padding, padding), 10f, 10f, paint);
        return newBitmap;
    }

    /**
     * 将图片覆盖（居中）到另一张图上（用于在二维码加logo）
     */
    public static Bitmap overlayLogo(Bitmap bit, Bitmap logo) {
        // The result stays null when bit is null and is reset to null if drawing throws, so
        // callers must handle null; a null logo returns bit itself.
        Bitmap bitmap = null;
        if(bit != null) {
            if(logo == null) {
                return bit;
            }
            int width = bit.getWidth();
            int height = bit.getHeight();
            int w = logo.getWidth();
            int h = logo.getHeight();
            //logo缩放到二维码宽度的1/4
            float scale_logo = width*1.f/4/w;
            LogUtil.logDebug("QrCodeUtils--scale_logo->"+scale_logo);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(bit, 0, 0, null);
                // Drawing at the unscaled centered offset after scaling about the center keeps the
                // logo centered: a 400-wide code and 200-wide logo give scale 0.5, a 100-pixel
                // logo spanning x 150 to 250.
                canvas.scale(scale_logo, scale_logo, width / 2, height / 2);//以二维码中点缩放
                //在缩放后的画布上居中绘制Logo
                canvas.drawBitmap(logo, (width - w) / 2, (height - h) / 2, null);
                // 保存全部图层
                canvas.save(Canvas.ALL_SAVE_FLAG);
                // 将canvas重置到到最近一次保存canvas状态的时候
                canvas.restore();
            } catch (Exception e) {
                e.getStackTrace();
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     *  获取二维码图片
     */
    public static Bitmap createQrCode(String str){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Hashtable<EncodeHintType,Object> hints = new Hashtable<EncodeHintType, Object>();
        // UTF-8 is set explicitly so non-ASCII text such as Chinese encodes correctly.
        hints.put(EncodeHintType.CHARACTER_SET,"utf-8");
        //容错率，描述二维码抗干扰能力(指存储在二维码中的数据发生错误或污损后二维码还能被正确读取的能力)
        hints.put(EncodeHintType.ERROR_CORRECTION,errorLevel);

        Bitmap bitmap = null;
        try {
            BitMatrix matrix_final = null;
            //BarcodeFormat.QR_CODE为二维码格式
            //参数:内容，格式编码，二维码宽高，二维码基本参数（编码、容错率）
            BitMatrix matrix_r = multiFormatWriter.encode(str,
                    BarcodeFormat.QR_CODE,
                    qrWidth, qrHeight, hints);
            // Cropping to the dark area and adding 18 cells, 9 per side, makes the border
            // independent of the encoder's own quiet zone.
            matrix_final = addQuietZone(matrix_r,18);//白边添加参数
            //矩阵转图像的类,可轻易获取bitmap
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // BarcodeEncoder draws set cells as black pixels and the rest as white.
            bitmap = barcodeEncoder.createBitmap(matrix_final);
        } catch (WriterException writerException) {
            writerException.printStackTrace();
            bitmap = null;
        }catch (IllegalArgumentException e) {
        }catch (Exception e){
        }
        // Null on any failure, for example ZXing rejecting empty content with an
        // IllegalArgumentException caught above.
        return bitmap;
    }

    /**
     * 二维码添加白边
     * @param origin 原二维码矩阵
     * @param margin 需添加白边
     */
    public static BitMatrix addQuietZone(BitMatrix origin, int margin){
        // The array is {left, top, width, height} of the dark cells, so the old margin is dropped.
        int[] temp = origin.getEnclosingRectangle();
        // Example: a 300x300 dark area with margin 18 gives a 318x318 matrix.
        int newWidth = temp[2] + margin;
        int newHeight = temp[3] + margin;
        BitMatrix newBitMatrix = new BitMatrix(newWidth, newHeight);
        newBitMatrix.clear();
        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                if (origin.get(temp[0] + x, temp[1] + y)) {
                    // Shifting by margin/2 centers the code, leaving 9 empty cells on each side
                    // for margin 18; an odd margin puts the extra cell on the right and bottom.
                    newBitMatrix.set(x + margin/2, y + margin/2);
                }
            }
        }
        return newBitMatrix;
    }

}
