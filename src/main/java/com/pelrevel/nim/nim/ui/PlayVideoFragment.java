/*
 * Plays a video message and offers a one-row menu to save it. initView reads the message and
 * builds saveDir from VideoCacheManager's folder. It hands the attachment URL to WxPlayer, with
 * VideoPlayerListener for its buttons, and wires the "保存视频" row to a VideoItemClickListener
 * carrying the display name and URL. Save results reach the one shared observer, which toasts the
 * outcome.
 */
package com.pelrevel.nim.nim.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.wxplayer.WxPlayer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TextItemAdapter;
import com.pelrevel.nim.util.VideoCacheManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observer;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * A video message in the player: close leaves, the menu opens the session's pictures and videos,
 * "保存视频" downloads the video into the video folder (once: a saved one is only named).
 */
public class PlayVideoFragment extends BaseMvpFragment<BasePresenter> {

    IMMessage message;
    /**
     * Ends with File.separator, so a file name can be appended directly.
     */
    String saveDir;
    /**
     * One observer for every save; it reports only through this fragment's toasts.
     */
    final Observer<File> observer = new VideoDownloadObserver(this);

    public static PlayVideoFragment newInstance(IMMessage message) {
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        PlayVideoFragment fragment = new PlayVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_video;
    }

    @Override
    protected void initView() {
        message = (IMMessage) getArguments().getSerializable("message");
        saveDir = VideoCacheManager.getInstance(mContext).getDir().getPath() + File.separator;
        FileAttachment video = (FileAttachment) message.getAttachment();
        WxPlayer player = getView().findViewById(R.id.player);
        player.setUrl(video.getUrl());
        player.setOnBtnClickListener(new VideoPlayerListener(this));
        RecyclerView options = getView().findViewById(R.id.rv_options);
        options.setLayoutManager(new LinearLayoutManager(mActivity));
        TextItemAdapter adapter = new TextItemAdapter(Collections.singletonList("保存视频"));
        adapter.setOnItemClickListener(new VideoItemClickListener(this, mContext, video.getDisplayName(), video.getUrl()));
        options.setAdapter(adapter);
    }

    /** Whether a file of that name is among the files. */
    final boolean containsFile(List<File> files, String name) {
        for (File file : files) {
            if (file.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
