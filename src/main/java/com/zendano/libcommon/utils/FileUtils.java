package com.zendano.libcommon.utils;

import android.content.Context;
import android.net.Uri;

import play.lq_empty.base.util.UriUtils;

public class FileUtils {
    /**
     * The folder for compressed images; the application points it into its own storage at start.
     */
    public static String IMAGE_DIR = ".";

    /**
     * The path of a local copy of the content behind uri.
     */
    public static String getFileFromContentUri(Uri uri, Context context) {
        return UriUtils.INSTANCE.uri2File(context, uri).getAbsolutePath();
    }
}
