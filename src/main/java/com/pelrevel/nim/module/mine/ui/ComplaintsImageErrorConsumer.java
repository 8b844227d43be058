package com.pelrevel.nim.module.mine.ui;

import io.reactivex.functions.Consumer;

/**
 * A picture that could not be compressed is uploaded as it is.
 */
class ComplaintsImageErrorConsumer implements Consumer<Throwable> {
    final ComplaintsFragment fragment;
    final String imagePath;
    final String imageKey;

    ComplaintsImageErrorConsumer(ComplaintsFragment fragment, String imagePath, String imageKey) {
        this.fragment = fragment;
        this.imagePath = imagePath;
        this.imageKey = imageKey;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.uploadFile(null, imagePath, imageKey);
    }
}
