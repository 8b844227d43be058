package com.pelrevel.nim.mvp.chat.view;

import com.pelrevel.nim.api.result.entity.AnnouncementInfo;

/**
 * One announcement's screen as its presenter sees it.
 */
public interface AnnouncementDetailView {
    void showAnnouncement(AnnouncementInfo announcement);

    void onDeleteSuccess();
}
