/*
 * Shows one picture message full screen and counts its place among the session's pictures.
 * initView reads the message from the arguments, loads its attachment URL with Glide and routes
 * taps to PhotoTapHandler. It then queries the message service for the session's image messages,
 * with ImageQueryCallback taking the result. appendMessages adds a batch and rewrites the index
 * label.
 */
package com.pelrevel.nim.nim.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.photoview.PhotoViewAttacher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pelrevel.nim.jdwl.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * A picture message full screen, with its place among the session's pictures ("2/5"); a tap
 * closes it.
 */
public class ImagePreviewFragment extends BaseMvpFragment<BasePresenter> {

    private IMMessage message;
    private final List<IMMessage> images = new ArrayList<>();

    /**
     * The message travels in the arguments as a Serializable, so it comes back with the fragment's
     * arguments.
     */
    public static ImagePreviewFragment newInstance(IMMessage message) {
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected void initView() {
        message = (IMMessage) getArguments().getSerializable("message");
        ImageView image = getView().findViewById(R.id.iv_image);
        // Assumes a FileAttachment; any other attachment type throws ClassCastException here.
        Glide.with(this).load(((FileAttachment) message.getAttachment()).getUrl()).into(image);
        new PhotoViewAttacher(image).setOnPhotoTapListener(new PhotoTapHandler(this));
        // An empty message of the same session is the starting point for the image-only query.
        IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), 0);
        NIMClient.getService(MsgService.class).queryMessageListByTypes(Collections.singletonList(MsgTypeEnum.image),
                anchor, 0, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false).setCallback(new ImageQueryCallback(this));
    }

    /**
     * Each call appends, so the total grows with every batch. indexOf depends on IMMessage
     * equality: if the shown message is third of five, the label reads 3/5, and if it is not found
     * it reads 0/5.
     */
    final void appendMessages(List<IMMessage> messages) {
        images.addAll(messages);
        ((TextView) getView().findViewById(R.id.tv_index)).setText((images.indexOf(message) + 1) + "/" + images.size());
    }
}
