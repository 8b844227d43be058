package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.ReceiveRedInfo;
import com.pelrevel.nim.api.result.entity.RedInInfo;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;

import java.util.List;

/**
 * What TimeRedPresenter reports to the timed red-packet page.
 */
public interface TimeRedView {

    /**
     * Loads the packet and the receivers again (after a refused receive).
     */
    void refreshData();

    void onLoadStart();

    void onLoadError();

    void onRedInfoLoaded(TimeRedInfo data);

    void onReceiveListLoaded(List<RedInInfo> data);

    void onRedReceived(ReceiveRedInfo data);
}
