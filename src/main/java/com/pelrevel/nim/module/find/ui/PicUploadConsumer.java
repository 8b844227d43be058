/*
 * Final step of each image's Rx chain: it takes the mapped file list and uploads its first file
 * under the key chosen by uploadPendingImages. Each chain carries one path, and the path argument
 * is null because the file is already resolved.
 */
package com.pelrevel.nim.module.find.ui;

import java.io.File;
import java.util.List;
import io.reactivex.functions.Consumer;

class PicUploadConsumer implements Consumer<List<File>> {
    final ArticleReleaseFragment fragment;
    final String uploadKey;
    PicUploadConsumer(ArticleReleaseFragment articleReleaseFragment, String uploadKey) {
        fragment = articleReleaseFragment;
        this.uploadKey = uploadKey;
    }

    @Override
    public void accept(List<File> list) throws Exception {
        fragment.uploadFile(list.get(0), null, uploadKey);
    }
}
