/*
 * Runs a pick-then-crop photo flow. startCamera or startGallery launches an activity, and the
 * screen hands its result to handleCameraResult. That method takes the photo from getGalleryFile
 * and starts a square crop, and createCameraFile then returns the cropped file. The two File
 * fields carry state between these calls, so a result works only on the same instance that started
 * it.
 */
package com.solritec.highfive.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.solritec.highfive.mvp.model.contract.SettingModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 照片选择: the camera (request 110) or the album (120) gives a photo; for an avatar it is then
 * cropped square (130) into its own file. The files live in the app's cache directory.
 */
public class SettingModelImpl implements SettingModel {

    /**
     * Opens the picked uri in copy and is passed to the file helpers.
     */
    private final Context context;
    /**
     * 相机拍的照片 / 相册选的照片的副本
     */
    private File photoFile;
    /**
     * 裁剪后的头像
     */
    private File cropFile;

    public SettingModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Every photo and crop file is named through here, so they all share one folder.
     */
    private File cacheFile(String name) {
        return com.jalletia.devring.g.e.b(com.jalletia.devring.g.e.a(context), name);
    }

    @Override
    public void startCamera(Activity activity) {
        // Set before the camera starts, because getGalleryFile reads this field when result 110
        // comes back; a fresh name is made on each call.
        photoFile = cacheFile("photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A helper fills this scratch intent for photoFile. Only its flags and data are copied
        // onto the capture intent, and the data becomes the camera's output location.
        Intent target = new Intent();
        com.jalletia.devring.g.e.a(context, target, photoFile, "image/*", true);
        intent.addFlags(target.getFlags());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target.getData());
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void startGallery(Activity activity) {
        // No file is made here; for result 120, getGalleryFile copies the picked picture into a
        // new cache file.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 120);
    }

    /**
     * 相机/相册的照片 → 裁剪 (result 130)
     */
    @Override
    public void handleCameraResult(Activity activity, int requestCode, Intent data) {
        // For 110 this is the camera's file, for 120 a fresh copy; a null source means no crop is
        // started.
        File source = getGalleryFile(activity, requestCode, data);
        if (source == null) {
            return;
        }
        // Set before the crop starts, since createCameraFile checks this file after result 130.
        cropFile = cacheFile("avatar_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        com.jalletia.devring.g.e.a(context, intent, source, "image/*", false);
        // These extras ask for a 1:1 crop scaled to 300 by 300, written as JPEG to cropFile rather
        // than returned as data.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        activity.startActivityForResult(intent, 130);
    }

    /**
     * The cropped avatar, or null when the crop wrote nothing.
     */
    @Override
    public File createCameraFile() {
        if (cropFile != null && cropFile.exists() && cropFile.length() > 0) {
            return cropFile;
        }
        return null;
    }

    /**
     * The photo itself: the camera's file (110) or a copy of the album's picture (120).
     */
    @Override
    public File getGalleryFile(Activity activity, int requestCode, Intent data) {
        // Only the album result needs a copy; any other request code, 110 included, falls through
        // to the file the camera was told to write.
        if (requestCode == 120) {
            if (data == null || data.getData() == null) {
                return null;
            }
            photoFile = cacheFile("photo_" + System.currentTimeMillis() + ".jpg");
            if (!copy(data.getData(), photoFile)) {
                return null;
            }
        }
        // A missing or 0-byte file counts as no photo, e.g. a shot that wrote nothing gives
        // length() 0 and so null.
        if (photoFile != null && photoFile.exists() && photoFile.length() > 0) {
            return photoFile;
        }
        return null;
    }

    /**
     * Streams the uri into file and reports success; a null stream or an IOException gives false.
     */
    private boolean copy(Uri uri, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Only the bytes just read are written, so the last short chunk is exact: 20000 bytes
            // go out as 8192, 8192 and 3616.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs after the return in try as well, so both streams are closed on every path; an
            // error while closing is ignored and leaves the result unchanged.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Called when the screen goes away: forgets the photo files of this screen.
     */
    @Override
    public void crop(Activity activity) {
        // Only drops the references; the files stay on disk.
        photoFile = null;
        cropFile = null;
    }
}
