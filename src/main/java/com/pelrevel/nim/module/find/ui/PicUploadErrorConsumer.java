package com.pelrevel.nim.module.find.ui;

import io.reactivex.functions.Consumer;

/**
 * When a picture cannot be compressed, uploads the picked file as it is.
 */
class PicUploadErrorConsumer implements Consumer<Throwable> {
    final ArticleReleaseFragment fragment;
    final String path;
    final String key;

    PicUploadErrorConsumer(ArticleReleaseFragment fragment, String path, String key) {
        this.fragment = fragment;
        this.path = path;
        this.key = key;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.uploadFile(null, path, key);
    }
}
