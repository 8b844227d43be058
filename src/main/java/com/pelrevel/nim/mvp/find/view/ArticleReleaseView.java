/*
 * Callbacks a presenter drives on the post editor: upload info, release success, square
 * permission, and request start, end and failure.
 */
package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.api.result.entity.SquarePermissionEntity;

/**
 * The post editor as its presenter sees it.
 */
public interface ArticleReleaseView {

    void onUploadInfoLoaded(QNYInfo qnyInfo);

    void onReleaseSuccess();

    void onSquarePermissionLoaded(SquarePermissionEntity permission);

    void onRequestStart();

    void onRequestComplete();

    void onRequestFailed(String message);
}
