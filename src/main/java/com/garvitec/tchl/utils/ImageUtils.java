/*
 * Loads images into Fresco SimpleDraweeViews in three ways: sized to the view's layout params with
 * a placeholder on empty input, stretched to fill for banners, or downsampled to a 50x50 thumbnail
 * from a Uri. It also turns a file path into a file Uri, encodes an image file as a Base64 JPEG
 * data URI, and renders a Drawable into a square Bitmap. Every method is static and independent,
 * with no shared state and no required call order.
 */
package com.garvitec.tchl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;

import com.pridedor.sdmoney.common.utils.LogUtil;
import com.garvitec.tchl.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;

/**
 * 说 明：图片工具类
 */
public class ImageUtils {

    /**
     * 按控件尺寸加载图片，地址为空时显示默认图
     */
    public static void loadImg(SimpleDraweeView iv, String uri) {
        // A null or empty string takes the else branch and shows the bundled default drawable
        // instead of leaving the view blank.
        if (!TextUtils.isEmpty(uri)) {
            Uri u = Uri.parse(uri);
            // Every non-empty load is logged through LogUtil at error level, including the full
            // URI.
            LogUtil.e("uri = " + u);
            // The decode size comes from the view's layout params, so the view must already have
            // them; a fixed width and height are the target size, match_parent or wrap_content
            // decodes at full size.
            ViewGroup.LayoutParams size = iv.getLayoutParams();
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(u)
                    .setResizeOptions(size.width > 0 && size.height > 0 ? new ResizeOptions(size.width, size.height) : null)
                    .setProgressiveRenderingEnabled(true)
                    .build();
            // Handing over the view's current controller lets Fresco reuse it rather than allocate
            // a new one; auto-play starts animated images as soon as they load.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(iv.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            iv.setController(controller);
        } else {
            // The res scheme addresses a packaged resource by package name followed by the numeric
            // drawable id.
            iv.setImageURI(Uri.parse("res://com.garvitec.tchl/" + R.drawable.img_default));
        }

    }

    /**
     * 显示Banner图
     */
    public static void loadBannerImg(SimpleDraweeView iv, String uri) {
        // FIT_XY stretches the image to both view edges, ignoring aspect ratio; it is set before
        // the empty check, so an empty uri still changes the scale type but leaves the current
        // image in place.
        iv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        if (!TextUtils.isEmpty(uri)) {
            iv.setImageURI(Uri.parse(uri));
        }
    }

    /**
     * The request is always decoded at 50x50 whatever the view size, without the progressive
     * rendering or animation auto-play that loadImg turns on.
     */
    public static void loadImgFromUri(SimpleDraweeView preview, Uri uri) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(50, 50))
                .build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setOldController(preview.getController())
                .setImageRequest(request).build();
        preview.setController(controller);
    }

    public static Uri getImgUri(String path) {
        return Uri.parse("file://" + path);
    }

    /**
     * Takes a file path, not a bitmap, and returns a data URI with a JPEG body, or null when the
     * file cannot be decoded.
     */
    public static String Bitmap2StrByBase64(String path) {
        //将图片文件转换成Base64字符串
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String string = null;
        // decodeFile gives null when the file is missing or not a decodable image, which becomes
        // the null return.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 40 trades detail for a smaller string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        string = "data:image/jpeg;base64,";
        // Base64.DEFAULT wraps its output with line breaks, so the returned string contains
        // newlines after the prefix.
        string += Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /*drawable 转bitmap*/
    public static Bitmap Drawable2Bitmap(Drawable drawable, int w) {
        // The bitmap is always square, w by w, and w must be positive or createBitmap throws; an
        // opaque drawable gets RGB_565 at 2 bytes per pixel instead of 4, so w = 100 needs 20,000
        // bytes rather than 40,000.
        Bitmap bitmap = Bitmap
                .createBitmap(
                        w,
                        w,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds make the drawable fill the whole square, so a non-square drawable is
        // stretched to fit.
        drawable.setBounds(0, 0, w, w);
        drawable.draw(canvas);
        return bitmap;
    }
}
