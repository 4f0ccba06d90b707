/*
 * Writes a Bitmap as a JPEG at quality 50 into a file with a fixed name at the root of external
 * storage, and returns that File. Both methods follow the same steps: build the path, delete any
 * existing file and create an empty one, then compress through a FileOutputStream that is closed
 * in a finally block. Exceptions are printed and not thrown, so the File is returned either way
 * and callers must check it themselves.
 */
package com.ixrefen.v2.map.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
    public static File saveTempBitmap(Bitmap bitmap)  {
        // Every call uses the same name, so each save replaces the previous one; a caller that
        // still needs an earlier image must copy it first.
        File pictureFile = new File(Environment.getExternalStorageDirectory(), "tempResize.jpg");
        if (!pictureFile.exists()) {
            try {
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            pictureFile.delete();
            try {
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile.getPath());
            // The quality argument runs from 0 to 100, so 50 trades image detail for a smaller
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // fos stays null if the stream constructor threw, so close only runs when a stream was
            // actually opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pictureFile;
    }

    public static File saveIndexedTempBitmap(Bitmap bitmap, int index)  {
        // The index becomes part of the name, for example 3 gives tempResize3.jpg, so images with
        // different indexes can exist side by side while the same index overwrites.
        File pictureFile = new File(Environment.getExternalStorageDirectory(), "tempResize" + index +".jpg");
        if (!pictureFile.exists()) {
            try {
                
                
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            pictureFile.delete();
            try {
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile.getPath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pictureFile;
    }
}
