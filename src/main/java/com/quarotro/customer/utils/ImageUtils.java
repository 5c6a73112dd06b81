/*
 * Decodes image files into RGB_565 bitmaps, downsampled toward a requested size and rescaled by a
 * density chosen from the screen size and the current memory state. A lazily created shared
 * instance from intImageUtil computes a base density once from the display metrics, and the static
 * decodeBitmap reads that instance, so intImageUtil must run first or decoding fails and returns
 * null. Each decode reads the image bounds, picks a sample size, then decodes, retrying once with
 * doubled sampling after running out of memory.
 */
package com.quarotro.customer.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.quarotro.customer.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

    private static ImageUtils imageUtil;
    /**
     * Reused on each getSampleQuality call, which refills it with the current memory state.
     */
    ActivityManager.MemoryInfo info;
    int default_size = 0;

    /**
     * Synchronized so that concurrent first calls create and configure only one instance;
     * default_size is fixed from the display at that first call.
     */
    public static synchronized ImageUtils intImageUtil() {
        if (imageUtil == null) {
            imageUtil = new ImageUtils();
            imageUtil.setDefaultDensitySize();
        }
        return imageUtil;
    }

    public void setDefaultDensitySize() {
        info = new ActivityManager.MemoryInfo();
        DisplayMetrics dm = App.getInstance().getResources().getDisplayMetrics();
        // Either dimension counts, so a 1080×1920 screen gets 240 and a 720×1280 screen gets 230.
        if (dm.widthPixels >= 1920 || dm.heightPixels >= 1920) {
            default_size = 240;
        } else if (dm.widthPixels >= 1280 || dm.heightPixels >= 1280) {
            default_size = 230;
        } else {
            default_size = 220;
        }
    }

    public int getSampleQuality() {
        int newSize = default_size;
        ActivityManager mActivityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.getMemoryInfo(info);
        // Low memory overrides the screen-based value with 160 on any screen.
        if (info.lowMemory) {
            newSize = 160;
        } else {
            newSize = default_size;
        }
        return newSize;
    }

    public static Bitmap decodeBitmap(String path, int width, int height) {
        return decodeBitmap(new File(path), width, height);
    }

    public static Bitmap decodeBitmap(File file, int width, int height) {
        Bitmap b = null;
        FileInputStream fIs = null;
        try {
            fIs = new FileInputStream(file);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            o.inPurgeable = true;
            o.inInputShareable = true;

            // A non-positive width or height skips subsampling, leaving only the density scaling.
            if (width > 0 && height > 0) {
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), o);
                int h = (int) Math.ceil(o.outHeight / (float) (height));
                int w = (int) Math.ceil(o.outWidth / (float) (width));
                // Subsampling applies only when the image exceeds the request on both axes and
                // uses the larger ratio: 4000×3000 for 1000×1000 gives w=4, h=3, so 4; 1500×900
                // gives h=1 and stays unsampled.
                if (h > 1 && w > 1) {
                    if (h > w) {
                        o.inSampleSize = h;
                    } else {
                        o.inSampleSize = w;
                    }
                }
            }

            o.inJustDecodeBounds = false;
            // Pixels are scaled by target/240: 240 keeps the size, while 160 under low memory
            // gives two thirds of the width and height.
            o.inDensity = 240;
            o.inTargetDensity = imageUtil.getSampleQuality();

            // On out-of-memory, retry once with a doubled sample size
            int sampling = 1;
            // The counter runs 1 then 0, so at most two attempts are made; an out-of-memory error
            // doubles inSampleSize, e.g. 4 to 8, or 0 to 2 when none was set.
            for (; sampling >= 0; sampling--) {
                try {
                    if (fIs instanceof FileInputStream) {
                        b = BitmapFactory.decodeFileDescriptor(
                                fIs.getFD(), null, o);
                    } else {
                        b = BitmapFactory.decodeStream(fIs, null, o);
                    }
                    if (b == null) {
                        // A null result from the descriptor decode triggers one more decode by
                        // path with the same options.
                        b = BitmapFactory.decodeFile(file.getAbsolutePath(), o);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    LogUtils.error(e);
                    o.inSampleSize = Math.max(o.inSampleSize, 1) * 2;
                }
            }
        } catch (Exception e) {
            LogUtils.error(e);
        } catch (Error e) {
            LogUtils.error(e);
        } finally {
            if (fIs != null) {
                try {
                    fIs.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
        // Null when the file cannot be opened, decoding yields nothing, or both attempts run out
        // of memory.
        return b;
    }
}
