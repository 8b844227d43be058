/*
 * Compresses the given picture paths with Luban using the fragment's context. The call is
 * synchronous through get() and returns the files; anything it throws goes to the stream's error
 * path.
 */
package com.pelrevel.nim.module.mine.ui;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Function;
import top.zibin.luban.Luban;

/**
 * Compresses the picture paths to files before they are uploaded.
 */
class ComplaintsImageMapper implements Function<List<String>, List<File>> {
    final ComplaintsFragment fragment;

    ComplaintsImageMapper(ComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<File> apply(List<String> paths) throws Exception {
        return Luban.with(fragment.mContext).load(paths).get();
    }
}
