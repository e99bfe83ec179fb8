// Stand-in for com.jalletia.devring.g.e, the framework's file helper, written from the app's calls:
// the cache directory path, sub-directories that are created on demand, a file in a directory, a
// file copy, and an intent's data and type for a file (through FileProvider from Android 7).
package com.jalletia.devring.g;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e {

    /** The external cache directory, or the internal one when external storage is not mounted. */
    public static String a(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /** The directory {@code name} under {@code parentDir}, created if missing. */
    public static File a(String parentDir, String name) {
        return a(new File(parentDir), name);
    }

    public static File a(File parentDir, String name) {
        File dir = new File(parentDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file {@code fileName} in {@code dirPath}; the directory is created if missing. */
    public static File b(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /** Copies {@code src} to {@code dst}; false when it could not. */
    public static boolean a(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException ex) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Sets the intent's data to the file with the MIME type. From Android 7 the URI comes from the
     * FileProvider with authority "{package}.fileprovider", and read (and, if writeable, write)
     * permission is granted to the receiver.
     */
    public static void a(Context context, Intent intent, File file, String type, boolean writeable) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
