/*
 * Compresses an image file with Luban into the directory from getPath, skipping empty and GIF
 * paths, and hands the result to an ImageLuBanChange callback. lubanImg runs again on each output
 * until two passes have finished, counting passes in the static lubanCompressorIndex.
 * lubanImgAuthFile instead runs again until the output is no larger than authFileMaxSize. Both
 * send a failed pass's input to the same callback and reset the shared counter when a chain ends.
 * showResult and computeSize read image bounds without decoding pixels, to log the sizes before
 * and after compression.
 */
package com.zendano.libcommon.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.zendano.libcommon.utils.callback.ImageLuBanChange;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @ Describe 图片鲁班压缩类
 */
public class ImgFileLubanUtil {

    /**
     * Counts finished passes of the two-pass chain in lubanImg. It is shared by every caller, and
     * any finished or failed chain in either method resets it to 0.
     */
    private static int lubanCompressorIndex = 0;


    /**
     * 图片鲁班压缩（连续压缩两次）
     */
    public static void lubanImg(Context context, File imgFile, ImageLuBanChange imageLuBanChange) {
        // The raw list holds the single input File, so each Luban pass works on one image.
        List mPaths = new ArrayList();
        mPaths.add(imgFile);
        // ignoreBy(100) leaves files under 100 KB uncompressed. setTargetDir calls getPath, which
        // creates the output directory before Luban writes to it.
        Luban.with(context)
                .load(mPaths)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false for an empty path, or for a path ending in .gif in any
                        // letter case, keeps that file from being compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The counter goes up before the check, so the first success (1) starts a
                        // second pass and the second success (2) ends the chain.
                        lubanCompressorIndex++;
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (lubanCompressorIndex < 2) {
                            // Passing the output file means the second pass compresses the first
                            // pass's result, not the original.
                            lubanImg(context, file, imageLuBanChange);
                        } else {
                            // Resetting before the callback lets the next call to either method
                            // count from 0.
                            lubanCompressorIndex = 0;
                            if (imageLuBanChange != null) {
                                imageLuBanChange.compressSuccessListener(context, file);
                            }
                        }
                    }

                    // On failure imageLuBanChange gets the file this pass was given.
                    @Override
                    public void onError(Throwable e) {
                        lubanCompressorIndex = 0;
                        if (imageLuBanChange != null) {
                            imageLuBanChange.compressSuccessListener(context, imgFile);
                        }
                    }
                }).launch();
    }


    /**
     * 图片鲁班压缩
     */
    public static void lubanImg(Context context, String file, ImageLuBanChange imageLuBanChange) {
        lubanImg(context, new File(file), imageLuBanChange);
    }

    /**
     * 认证文件大小上限，超过则继续压缩
     */
    public static long authFileMaxSize = 1024L * 1024L * 1L;//认证文件默认大小

    public static void lubanImgAuthFile(Context context, File imgFile, ImageLuBanChange imageLuBanChange) {
        List mPaths = new ArrayList();
        mPaths.add(imgFile);
        Luban.with(context)
                .load(mPaths)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (file.length() > authFileMaxSize) {
                            // Reached while the output is still over authFileMaxSize (1,048,576
                            // bytes). The output is compressed again, so a 1.5 MB result goes
                            // round once more while a 900 KB one goes to the callback.
                            lubanImgAuthFile(context, file, imageLuBanChange);
                        } else {
                            lubanCompressorIndex = 0;
                            if (imageLuBanChange != null) {
                                imageLuBanChange.compressSuccessListener(context, file);
                            }
                        }
                    }

                    // On failure imageLuBanChange gets the file this pass was given.
                    @Override
                    public void onError(Throwable e) {
                        lubanCompressorIndex = 0;
                        if (imageLuBanChange != null) {
                            imageLuBanChange.compressSuccessListener(context, imgFile);
                        }
                    }
                }).launch();
    }


    public static String getPath() {
        String path = FileUtils.IMAGE_DIR;
        File file = new File(path);
        // mkdirs also creates missing parent directories; its result is ignored, so a directory
        // that already exists is fine.
        file.mkdirs();
        return path;
    }

    private void showResult(List<File> mPaths, File file) {

        int[] originSize = computeSize(mPaths.get(0));
        int[] thumbSize = computeSize(file);
        // Shifting right by 10 divides the byte count by 1024 into whole kilobytes, so 250000
        // bytes shows as 244k.
        String originArg = String.format(Locale.CHINA, "原图参数：%d*%d, %dk", originSize[0], originSize[1], mPaths.get(0).length() >> 10);
        String thumbArg = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", thumbSize[0], thumbSize[1], file.length() >> 10);
        Log.e("originArg", "originArg  " + originArg);
        Log.e("thumbArg", "thumbArg  " + thumbArg);
    }

    private int[] computeSize(File file) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and outHeight
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;

        return size;
    }

}
