package com.pelrevel.nim.mvp.chat.view;

import com.pelrevel.nim.api.result.entity.AnnouncementInfo;

import java.util.List;

/**
 * The announcement list as its presenter sees it.
 */
public interface AnnouncementListView {
    void showAnnouncements(List<AnnouncementInfo> announcements);

    void onEmptyState();

    void onLoadError();
}
