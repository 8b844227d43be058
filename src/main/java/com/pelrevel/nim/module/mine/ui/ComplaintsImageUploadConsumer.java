/*
 * Uploads only the first compressed file under imageKey. It passes null for the path, the reverse
 * of the error case, which passes the original path and no file.
 */
package com.pelrevel.nim.module.mine.ui;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Uploads the compressed picture under its key.
 */
class ComplaintsImageUploadConsumer implements Consumer<List<File>> {
    final ComplaintsFragment fragment;
    final String imageKey;

    ComplaintsImageUploadConsumer(ComplaintsFragment fragment, String imageKey) {
        this.fragment = fragment;
        this.imageKey = imageKey;
    }

    @Override
    public void accept(List<File> files) {
        fragment.uploadFile(files.get(0), null, imageKey);
    }
}
