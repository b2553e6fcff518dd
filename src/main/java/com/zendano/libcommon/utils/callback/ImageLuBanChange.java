package com.zendano.libcommon.utils.callback;

import android.content.Context;

import java.io.File;

/**
 * 鲁班压缩 图片接口回调
 */
public interface ImageLuBanChange {
    /**
     * Receives the final compressed file after a successful chain, or the file a failed pass was
     * given.
     */
    void compressSuccessListener(Context context, File imgFile);
}
