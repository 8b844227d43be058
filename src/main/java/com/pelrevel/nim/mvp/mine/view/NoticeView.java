package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.NoticeInfo;
import java.util.List;

/**
 * A paged list of notices or bulletins.
 */
public interface NoticeView {
    void onLoadStart();
    void onNoticesLoaded(List<NoticeInfo> data, int offset, int total);
    void onLoadError();
    void finishRefresh();
}
