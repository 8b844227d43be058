/*
 * An RxJava mapping step that turns the picked paths into compressed files, using the fragment's
 * context for Luban. get() runs synchronously and may throw, and the stream receives that as an
 * error.
 */
package com.pelrevel.nim.module.find.ui;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Function;
import top.zibin.luban.Luban;

/**
 * Compresses the picked pictures (Luban) into the files to upload.
 */
class PicToFileFunction implements Function<List<String>, List<File>> {
    final ArticleReleaseFragment fragment;

    PicToFileFunction(ArticleReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<File> apply(List<String> paths) throws Exception {
        return Luban.with(fragment.mContext).load(paths).get();
    }
}
