/*
 * Keeps a list of strings in one Java-serialized file in the app's cache: the external cache when
 * external storage is mounted, the internal cache otherwise. writeString adds one String object
 * per call, and readStringList reads the strings back in order. Both recompute the shared static
 * mCacheDir on each call, so a change in storage state between calls can point them at different
 * directories. Errors are printed and swallowed: reads return what was read so far, and writes may
 * leave the file unchanged.
 */
package com.obvatec.shoppingguide.util.common;

import android.os.Environment;

import com.obvatec.shoppingguide.GuideApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class FileStore {

    private static File mCacheDir;

    public static List<String> readStringList(String filename) {

        FileInputStream in = null;
        ObjectInputStream is = null;

        mCacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? GuideApplication.getAppContext().getExternalCacheDir()
                : GuideApplication.getAppContext().getCacheDir();

        List<String> stringList = new ArrayList<>();

        File file = new File(mCacheDir, filename);

        try {
            in = new FileInputStream(file);
            is = new ObjectInputStream(in);

            String s;

            // Reads String objects while the file still has unread bytes. This works only because
            // writeString keeps a single stream header at the start of the file.
            while (in.available() > 0) {
                s = (String) (is.readObject());
                stringList.add(s);
            }
        } catch (FileNotFoundException e) {
            // A missing file ends here with an empty list.
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stringList;
    }

    public static void writeString(String str, String filename, boolean append) {

        FileOutputStream out = null;
        ObjectOutputStream os = null;
        boolean exist = true;

        mCacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? GuideApplication.getAppContext().getExternalCacheDir()
                : GuideApplication.getAppContext().getCacheDir();

        try {

            File file = new File(mCacheDir, filename);
            if (!file.exists()) exist = false;
            out = new FileOutputStream(file, append);

            os = new ObjectOutputStream(out);
            // Each ObjectOutputStream writes a 4-byte stream header (magic number and version)
            // when it is constructed, and that header is already in the file at this point. When
            // appending to an existing file, the channel position sits just past the new header,
            // so truncating 4 bytes removes it and the next object follows the earlier ones
            // directly.
            if (append && exist) {
                //追加时去掉新写入的流头，保持文件只有一个流头
                FileChannel outChan = out.getChannel();
                long fileSize;
                fileSize = outChan.position();
                outChan.truncate(fileSize - 4);
            }
            os.writeObject(str);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
