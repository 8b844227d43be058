/*
 * A process-wide singleton that holds the app's external "video" folder and lists the files in it.
 */
package com.pelrevel.nim.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folder the videos are saved to (the app's external "video" files) and the videos in it.
 */
public class VideoCacheManager {

    private static VideoCacheManager instance;
    private final File dir;

    private VideoCacheManager(Context context) {
        dir = context.getExternalFilesDir("video");
    }

    public static synchronized VideoCacheManager getInstance(Context context) {
        if (instance == null) {
            // Built once from the application context; the first caller fixes the folder for the
            // rest of the process.
            instance = new VideoCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public File getDir() {
        return dir;
    }

    public List<File> getCachedFiles() {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder cannot be listed; an empty list comes back then,
        // and otherwise a mutable copy the caller may change.
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }
}
