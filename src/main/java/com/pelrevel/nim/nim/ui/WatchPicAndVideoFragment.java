/*
 * Shows the session's image and video messages in a four-column grid, grouped under a title item
 * for each year-month. initView reads the message that newInstance stored in the arguments, builds
 * the adapter over the mediaItems list and then starts the query. The query result comes back
 * through MessageQueryCallback into appendMessages, which adds to that same list and refreshes the
 * adapter.
 */
package com.pelrevel.nim.nim.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.netease.nim.uikit.business.session.adapter.MediaAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BasePresenter;
import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class WatchPicAndVideoFragment extends BaseMvpFragment{
    private static final String EXTRA_DATA_KEY = "EXTRA_DATA";

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.grid)
    RecyclerView mGrid;
    MediaAdapter adapter;
    /**
     * Shared with the adapter: appendMessages adds to this exact list, so it must not be replaced
     * after the adapter is built.
     */
    private List<MediaAdapter.MediaItem> mediaItems;
    private IMMessage message;

    @Override
    protected void initView() {
        mTopBar.addLeftImageButton(R.drawable.ic_back_white,R.id.topbar_item_left_back).setOnClickListener(new TopBarBackListener(this));
        mTopBar.setTitle("图片及视频");
        // Must run before loadMediaMessages, which reads the session id and type from this
        // message.
        message= (IMMessage) getArguments().getSerializable(EXTRA_DATA_KEY);
        //初始化grid
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,4);
        mGrid.setLayoutManager(layoutManager);
        // message data
        mediaItems = new ArrayList<MediaAdapter.MediaItem>();
        // adapter
        adapter = new MediaAdapter(mContext, mediaItems);
        adapter.setOnMediaClickListener(new MediaItemClickListener(this));
        mGrid.setAdapter(adapter);
        // The span lookup is set after the adapter is attached, so it can query item types when it
        // sizes title rows against data items.
        layoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(this,layoutManager));
        OverScrollDecoratorHelper.setUpOverScroll(mGrid,0);
        loadMediaMessages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_watch_picandvideo;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Walks messages in the order given and inserts a title item whenever the yyyyMM string
     * changes. For example, two March messages followed by one April message give: title, item,
     * item, title, item. lastTimeString is local to each call, so a new batch does not continue
     * the previous batch's group.
     */
    final void appendMessages(List<IMMessage> messages) {
        if (messages == null || messages.size() < 0) {
            return;
        }

        String lastTimeString = "";

        for (IMMessage message : messages) {
            String timeString = TimeUtil.getDateTimeString(message.getTime(), "yyyyMM");
            if (!TextUtils.equals(timeString, lastTimeString)) {
                // append a title item
                MediaAdapter.MediaItem titleItem = new MediaAdapter.MediaItem(message, true);
                titleItem.setTime(message.getTime());
                mediaItems.add(titleItem);
                lastTimeString = timeString;
            }

            // append a media item
            MediaAdapter.MediaItem mediaItem = new MediaAdapter.MediaItem(message, false);
            mediaItems.add(mediaItem);
        }

        // The whole data set is refreshed because titles can be inserted anywhere in the new
        // items.
        adapter.notifyDataSetChanged();
    }

    private void loadMediaMessages() {
        List<MsgTypeEnum> types = new ArrayList<MsgTypeEnum>();
        types.add(MsgTypeEnum.image);
        types.add(MsgTypeEnum.video);
        // The anchor is an empty message for the same session and session type, built with time 0.
        // Only the session and the time matter to the query.
        IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), 0);
        // Asks for image and video messages older than the anchor, with a limit of
        // Integer.MAX_VALUE, and the results are delivered to appendMessages.
        NIMClient.getService(MsgService.class).queryMessageListByTypes(types, anchor, 0, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false).setCallback(new MessageQueryCallback(this));
    }

    /**
     * Stores the message in the arguments under EXTRA_DATA_KEY so initView can read it back after
     * recreation.
     */
    public static WatchPicAndVideoFragment newInstance(IMMessage message){
        Bundle bundle=new Bundle();
        bundle.putSerializable(EXTRA_DATA_KEY,message);
        WatchPicAndVideoFragment watchPicAndVideoFragment=new WatchPicAndVideoFragment();
        watchPicAndVideoFragment.setArguments(bundle);
        return watchPicAndVideoFragment;
    }

}
