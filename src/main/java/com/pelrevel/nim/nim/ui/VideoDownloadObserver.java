/*
 * Reports a video save through the fragment's toasts: onNext gives the written file's path, and
 * onError gives the exception message.
 */
package com.pelrevel.nim.nim.ui;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The saved video's place, or why it could not be saved.
 */
class VideoDownloadObserver implements Observer<File> {

    final PlayVideoFragment fragment;

    VideoDownloadObserver(PlayVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(File file) {
        fragment.showToast("视频已保存到" + file.getPath());
    }

    /**
     * getMessage() may be null; string concatenation then shows the text "null" in the toast.
     */
    @Override
    public void onError(Throwable e) {
        fragment.showToast("下载失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
