/*
 * Returns a named subdirectory of the app's external files directory and creates it when it is
 * missing. It throws RuntimeException instead of returning null when storage is unavailable or the
 * directory cannot be made.
 */
package com.tellenix.util;

import android.content.Context;

import java.io.File;

public class FileUtils
{
    public static File getFilesDir(Context context, String type)
    {
        File externalDir = context.getExternalFilesDir(null);

        if (externalDir == null || !externalDir.isDirectory())
        {
            throw new RuntimeException("No external storage available");
        }

        File dir = new File(externalDir, type);

        if (!dir.isDirectory())
        {
            if (!dir.mkdirs())
            {
                throw new RuntimeException("Could not create directory: " + dir);
            }
        }

        return dir;
    }

}
