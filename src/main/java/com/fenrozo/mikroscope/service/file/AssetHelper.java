/*
 * Both public copy methods only build a destination File and pass it to copyAsset, which streams
 * the named asset into it in 8 KB chunks, overwriting any existing file. checkInAppFodler lets a
 * caller test whether a file is already in getFilesDir before copying.
 */
package com.fenrozo.mikroscope.service.file;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Copies files shipped in the assets into the app's private storage. Failures are logged, not
 * thrown.
 */
public class AssetHelper {

    /**
     * True when the file exists in the app's files folder.
     */
    public static boolean checkInAppFodler(Context context, String fileName) {
        // Only tests for existence; nothing is created.
        return new File(context.getFilesDir(), fileName).exists();
    }

    /**
     * Copies the asset to destDir + assetName, replacing any existing file. destDir ends with a
     * separator.
     */
    public static void copyDataBase(Context context, String destDir, String assetName) {
        // The path is plain concatenation, so "dir/" + "a.db" gives "dir/a.db" while "dir" +
        // "a.db" gives "dira.db"; mkdirs creates any missing folders and simply returns false when
        // they exist.
        new File(destDir).mkdirs();
        copyAsset(context, assetName, new File(destDir + assetName));
    }

    /**
     * Copies the asset to getFilesDir()/destFileName.
     */
    public static void copyAssetsToCache(FragmentActivity activity, String assetName, String destFileName) {
        // The copy may take a different name than the asset inside the files folder.
        copyAsset(activity, assetName, new File(activity.getFilesDir(), destFileName));
    }

    private static void copyAsset(Context context, String assetName, File dest) {
        Timber.d("Copy asset %s to %s", assetName, dest);
        try {
            InputStream in = context.getAssets().open(assetName);
            // Opening the output truncates an existing file, so each copy replaces it completely.
            OutputStream out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int length;
            // read gives -1 at the end of the asset; each chunk writes only the bytes read, so the
            // last partial buffer is not padded.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
            out.close();
            in.close();
        } catch (IOException e) {
            // Opening, reading or writing errors are only logged; the caller gets no exception and
            // no result telling it the copy failed.
            Timber.e(e, "Can not copy asset %s", assetName);
        }
    }
}
