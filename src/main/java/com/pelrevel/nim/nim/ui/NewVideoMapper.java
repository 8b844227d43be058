package com.pelrevel.nim.nim.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Writes the downloaded video into the video folder under its file name (the folder is made if it
 * is not there yet) and hands the file on.
 */
class NewVideoMapper implements Function<ResponseBody, File> {

    final VideoItemClickListener listener;

    NewVideoMapper(VideoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public File apply(ResponseBody body) throws IOException {
        File file = new File(listener.fragment.saveDir, listener.filePath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body.bytes());
        }
        return file;
    }
}
