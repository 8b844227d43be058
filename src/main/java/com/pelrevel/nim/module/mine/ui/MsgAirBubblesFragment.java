/*
 * Lists ten fixed chat-bubble styles in a two-column grid under a three-slide banner, and stores a
 * chosen style tag in the current user's NIM profile extension. showBubbleDialog opens a dialog
 * for one style and registers this fragment as its BubbleDialogListener. saveBubbleStyle then
 * writes the tag under the "msg_air_bubbles" key and sends it through updateUserInfo to the NIM
 * UserService. createPresenter returns null, so all work happens in the fragment itself.
 */
package com.pelrevel.nim.module.mine.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.MsgAirBubblesBannerInfo;
import com.pelrevel.nim.api.result.entity.MsgAirBubblesInfo;
import com.pelrevel.nim.dialog.BubbleDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.MsgAirBubblesAdapter;
import com.pelrevel.nim.util.AccountHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAirBubblesFragment extends BaseMvpFragment implements BubbleDialog.BubbleDialogListener {

    @BindView(R.id.banner_msg)
    BGABanner banner_msg;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rv_msg_bubbles)
    RecyclerView rv_msg_bubbles;
    MsgAirBubblesAdapter mAdapter;

    List<MsgAirBubblesBannerInfo> mBannerList = new ArrayList<>();
    /**
     * Built in initView; list order sets grid order, with ordinals 1 to 10.
     */
    List<MsgAirBubblesInfo> mBubbleList;

    public static MsgAirBubblesFragment newInstance() {
        return new MsgAirBubblesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_air_bubbles;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment runs without a presenter; nothing here calls one.
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        topBar.setTitle("消息气泡");
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_msg_bubbles.setLayoutManager(manager);
        // Gives odd positions, which form the right-hand column of the two-column grid, a 20 px
        // left offset.
        rv_msg_bubbles.addItemDecoration(new ItemOffsetDecoration(20));
        mBubbleList = new ArrayList<>();
        mBubbleList.add(new MsgAirBubblesInfo("golden_pig", "欢乐金猪", 1, R.mipmap.bg_jinzhu, R.mipmap.msg_dialog_jinzhu));
        mBubbleList.add(new MsgAirBubblesInfo("strawberry", "甜甜草莓", 2, R.mipmap.bg_caomei, R.mipmap.msg_dialog_caomei));
        mBubbleList.add(new MsgAirBubblesInfo("dumbbell", "撸铁达人", 3, R.mipmap.bg_tie, R.mipmap.msg_dialog_tie));
        mBubbleList.add(new MsgAirBubblesInfo("omg", "我的天啊", 4, R.mipmap.bg_omg, R.mipmap.msg_dialog_omg));
        mBubbleList.add(new MsgAirBubblesInfo("bubbles", "贱是一种态度", 5, R.mipmap.bg_jian, R.mipmap.msg_dialog_jian));
        mBubbleList.add(new MsgAirBubblesInfo("cherries", "可爱车厘子", 6, R.mipmap.bg_chelizi, R.mipmap.msg_dialog_chelizi));
        mBubbleList.add(new MsgAirBubblesInfo("car", "复古轿车", 7, R.mipmap.bg_car, R.mipmap.msg_dialog_car));
        mBubbleList.add(new MsgAirBubblesInfo("jingli", "红黑锦鲤", 8, R.mipmap.bg_jingli, R.mipmap.msg_dialog_jinli));
        mBubbleList.add(new MsgAirBubblesInfo("panda", "萌萌熊猫", 9, R.mipmap.bg_xiongmao, R.mipmap.msg_dialog_panda));
        mBubbleList.add(new MsgAirBubblesInfo("pineapple", "清新菠萝", 10, R.mipmap.bg_boluo, R.mipmap.msg_dialog_boluo));
        mAdapter = new MsgAirBubblesAdapter(mBubbleList);
        mAdapter.setOnBubbleClickListener(new BubbleItemClickListener(this));
        rv_msg_bubbles.setAdapter(mAdapter);

        // Three banner slides with ids "1" to "3"; the banner adapter and the click delegate each
        // get this fragment.
        mBannerList.add(new MsgAirBubblesBannerInfo("1", R.mipmap.msg_air_banner_pig, -1));
        mBannerList.add(new MsgAirBubblesBannerInfo("2", R.mipmap.msg_air_banner_weight, -1));
        mBannerList.add(new MsgAirBubblesBannerInfo("3", R.mipmap.msg_air_banner_omg, -1));
        BubbleBannerAdapter bannerAdapter = new BubbleBannerAdapter(this);
        banner_msg.setAdapter(bannerAdapter);
        banner_msg.setData(mBannerList, null);
        banner_msg.setDelegate(new BannerDelegate(this));
    }

    @Override
    public void saveBubbleStyle(String tag) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        try {
            // The cast assumes the provider returns a NimUserInfo. A ClassCastException, like any
            // other exception here, is caught below and only printed, and then nothing is saved.
            NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(AccountHelper.getAccount());
            // With no cached profile for the current account, nothing is sent.
            if (userInfo == null) return;
            Map<String, Object> extensionMap = userInfo.getExtensionMap();
            // Writing into the existing map carries every other extension key along in the update.
            if (extensionMap != null) {
                extensionMap.put("msg_air_bubbles", tag);
            } else {
                // With no extension yet, the update carries only the bubble key.
                extensionMap = new HashMap<>();
                extensionMap.put("msg_air_bubbles", tag);
            }
            fields.put(UserInfoFieldEnum.EXTEND, extensionMap);
            updateUserInfo(fields);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the left offset from the parity of parent.getChildAdapterPosition(view). Even values get 0 and odd values get
     * mSpacing, for example 20 px.
     */
    private class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mSpacing;

        public ItemOffsetDecoration(int itemOffset) {
            mSpacing = itemOffset;
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            // RecyclerView.NO_POSITION (-1) gives -1 % 2 == -1, so neither test matches and the
            // last branch sets a 40 px offset when the spacing is 20.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = 0;
            } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = mSpacing;
            } else outRect.left = mSpacing * 2;
        }
    }

    /**
     * Sizes the dialog with ScreenUtil.getDialogWidth(0.7) and makes this fragment its listener,
     * so the dialog's listener calls land in saveBubbleStyle.
     */
    void showBubbleDialog(MsgAirBubblesInfo info) {
        BubbleDialog dialog = new BubbleDialog(mActivity, ScreenUtil.getDialogWidth(0.7));
        dialog.setBubbleDialogListener(this);
        dialog.setBubbleInfo(info);
        dialog.show();
    }

    private void updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        // The outcome of the update goes only to UpdateUserInfoCallback, never back to
        // saveBubbleStyle.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new UpdateUserInfoCallback(this));
    }
}
