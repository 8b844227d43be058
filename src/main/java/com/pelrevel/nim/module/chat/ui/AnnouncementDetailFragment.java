/*
 * Shows one team announcement: a header with title, creator, time and the announcement text,
 * followed by its images in a RecyclerView. initView reads the team id, announcement and edit flag
 * that newInstance packed, builds the adapter over a shared imageUrls list and attaches the header
 * built by createHeaderView. When the screen is editable and the type is 0, delete and edit
 * controls appear. The edit screen is started for a result; on RESULT_OK the presenter reloads the
 * announcement, and showAnnouncement rewrites the existing header views and refills imageUrls in
 * place. The deleted flag makes onDestroyView hand RESULT_OK back to the screen that opened this
 * one.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.AnnouncementDetailAdapter;
import com.pelrevel.nim.module.main.ui.WebViewActvity;
import com.pelrevel.nim.mvp.chat.presenter.AnnouncementDetailPresenter;
import com.pelrevel.nim.mvp.chat.view.AnnouncementDetailView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementDetailFragment extends BaseMvpFragment<AnnouncementDetailPresenter> implements AnnouncementDetailView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.btn_edit)
    Button mBtnEdit;
    private View mView;
    /**
     * Request code for the edit screen; onFragmentResult reacts only to results carrying it.
     */
    private static final int REQUEST_CODE_EDIT = 2184;
    private static final String TEAM_ID_KEY = "KEY_TEAM_ID";
    private static final String INFO_KEY = "KEY_INFO";
    private static final String EDIT_KEY = "KEY_EDIT";
    private TextView titleView;
    private TextView creatorView;
    private TextView timeView;
    private TextView announcementView;
    private String teamId;
    /**
     * Set in initView from the arguments and replaced by showAnnouncement after a reload; the
     * header views and the image list are filled from it.
     */
    AnnouncementInfo announcement;
    private boolean editable;

    private AnnouncementDetailAdapter adapter;
    private List<String> imageUrls;

    /**
     * Pairs a content string with a footer string through plain getters and setters.
     */
    public class AnnouncementTextHolder{
        private String footer;
        String content;
        public String getContent() {
            return content;
        }

        public String getFooter() {
            return footer;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }
    }

    @BindView(R.id.view_null)
    View view_null;
    @BindView(R.id.view_null_top)
    View view_null_top;
    /**
     * Inflates the header layout and fills it from announcement, so announcement must already be
     * set when this runs. The TextView references are kept in fields so showAnnouncement can later
     * rewrite them without inflating a new header.
     */
    private View createHeaderView(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_announcement_title, null);
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        creatorView = (TextView) mView.findViewById(R.id.tv_creator);
        timeView = (TextView) mView.findViewById(R.id.tv_time);
        announcementView = (TextView) mView.findViewById(R.id.tv_announcement_title);
        //超链接
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), announcementView,
                announcement.getAnnouncement(), ImageSpan.ALIGN_BOTTOM);
        // Without this movement method, the UrlClickSpans added below would be drawn but would
        // never receive taps.
        announcementView.setMovementMethod(LinkMovementMethod.getInstance());//使用超链接生效
        //链接改为应用内打开
        CharSequence text = announcementView.getText();
        // Copying into a SpannableStringBuilder keeps the existing spans. Each URLSpan is then
        // replaced by a UrlClickSpan over the same range, so a tap opens the link in the app.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) announcementView.getText();
            // Span positions are read from the original text while the swap happens on the copy,
            // so each range stays correct even as spans are removed from the copy.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                UrlClickSpan myURLSpan = new UrlClickSpan(url.getURL());
                // Example: a URLSpan over characters 5..25 becomes a UrlClickSpan over 5..25.
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range extend the
                // link.
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Removing the URLSpan means a tap runs only UrlClickSpan.onClick, not URLSpan's
                // own handler as well.
                style.removeSpan(url);
            }
            announcementView.setText(style);
        }
        //去掉下滑线
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
        // The text is read again because setText above may have replaced it. One span covers the
        // whole text, for example 0..120 for a 120-character announcement.
        if (announcementView.getText() instanceof Spannable) {
            Spannable sp = (Spannable) announcementView.getText();
            sp.setSpan(noUnderlineSpan, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        titleView.setText(announcement.getTitle());
        creatorView.setText(UserInfoHelper.getUserName(announcement.getCreatorId()));
        // The displayed time prefers the update time, then the creation time, and is cleared when
        // both are empty or null.
        if (!TextUtils.isEmpty(announcement.getUpdateTime())){
            timeView.setText(announcement.getUpdateTime());
        }else if (!TextUtils.isEmpty(announcement.getCreateTime())){
            timeView.setText(announcement.getCreateTime());
        }else{
            timeView.setText("");
        }
        return mView;
    }

    /**
     * Keeps UnderlineSpan's type but overrides its drawing, so the text it covers is painted
     * without an underline.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
    @Override
    protected void initView() {
        // Reads the values newInstance stored; a missing team id becomes an empty string, and a
        // missing edit flag becomes false.
        teamId = getArguments().getString(TEAM_ID_KEY, "");
        // There is no default here: the announcement must be present, because getType is called on
        // it just below.
        announcement = (AnnouncementInfo)getArguments().getSerializable(INFO_KEY);
        editable = getArguments().getBoolean(EDIT_KEY, false);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTopBar.setTitle("群公告");
        // Delete and edit controls appear only when the screen is editable and the announcement
        // type is 0; any other type stays read-only.
        if (editable && announcement.getType() == 0) {
            mTopBar.addRightTextButton("删除", R.id.topbar_item_right_text1).setOnClickListener(new AnnouncementDeleteClickListener(this));
            mBtnEdit.setVisibility(View.VISIBLE);
            view_null.setVisibility(View.VISIBLE);
            view_null_top.setVisibility(View.VISIBLE);
        }
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        // Created once and afterwards only cleared and refilled, because the adapter is built over
        // this same list object.
        imageUrls = new ArrayList<>();
        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" yields two entries; a null
        // or empty string leaves the list empty.
        if (!TextUtils.isEmpty(announcement.getImgs())){
            imageUrls.addAll(StringUtils.split(announcement.getImgs(),","));
        }
        adapter = new AnnouncementDetailAdapter(imageUrls,announcement.getType());
        // The click listener gets the same list, so it shows the images `showAnnouncement` refills.
        adapter.setOnImageClickListener(new AnnouncementImageClickListener(this, imageUrls));
        // The header reads announcement's fields, so it is built only after announcement is read
        // from the arguments.
        adapter.setHeaderView(createHeaderView());
        mList.setAdapter(adapter);
    }

    /**
     * Set after a delete or a successful edit; onDestroyView turns it into RESULT_OK for the
     * caller.
     */
    private boolean deleted = false;
    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        // The flag is set before pop(), so it is already in place when this screen's view is
        // destroyed.
        deleted = true;
        pop();
    }

    @Override
    protected void initListener() {
        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement_detail;
    }

    @Override
    public void onDestroyView() {
        // Either a delete or an edit reaches the opener as RESULT_OK with no data; if neither
        // happened, no result is set here.
        if (deleted) {
            setFragmentResult(Activity.RESULT_OK, null);
        }
        super.onDestroyView();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // On RESULT_OK from the edit screen, the announcement is reloaded by its id, and
        // showAnnouncement redraws the header with the new data.
        if (requestCode == REQUEST_CODE_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.loadAnnouncement(announcement.getId());
                // Because this flag is set, the list screen also gets RESULT_OK when this screen
                // closes, and it reloads.
                deleted = true;
            }
        }
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        // Passes the current announcement, which is the refreshed one after a reload.
        startForResult(EditAnnouncementFragment.newInstance(teamId, announcement), REQUEST_CODE_EDIT);
    }

    /**
     * Packs the three values that initView reads; the announcement travels as a Serializable
     * inside the Bundle.
     */
    public static AnnouncementDetailFragment newInstance(String teamId, AnnouncementInfo announcement, boolean edit){
        Bundle bundle = new Bundle();
        bundle.putString(TEAM_ID_KEY, teamId);
        bundle.putSerializable(INFO_KEY, announcement);
        bundle.putBoolean(EDIT_KEY, edit);
        AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AnnouncementDetailPresenter createPresenter() {
        return new AnnouncementDetailPresenter(this, this);
    }

    /**
     * Repeats createHeaderView's formatting on the header views already built, then refills
     * imageUrls in place and notifies the adapter, so the header stays attached and only its
     * contents change. initView must have run first, since the views and the list are created
     * there.
     */
    @Override
    public void showAnnouncement(AnnouncementInfo announcement) {
        this.announcement = announcement;
        titleView.setText(this.announcement.getTitle());

        //超链接
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), announcementView,
                this.announcement.getAnnouncement(), ImageSpan.ALIGN_BOTTOM);
        announcementView.setMovementMethod(LinkMovementMethod.getInstance());//使用超链接生效
        //链接改为应用内打开
        CharSequence text = announcementView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) announcementView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                UrlClickSpan myURLSpan = new UrlClickSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.removeSpan(url);
            }
            announcementView.setText(style);
        }
        //去掉下滑线
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
        if (announcementView.getText() instanceof Spannable) {
            Spannable sp = (Spannable) announcementView.getText();
            sp.setSpan(noUnderlineSpan, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        creatorView.setText(UserInfoHelper.getUserName(this.announcement.getCreatorId()));
        if (!TextUtils.isEmpty(this.announcement.getUpdateTime())){
            timeView.setText(this.announcement.getUpdateTime());
        }else if (!TextUtils.isEmpty(this.announcement.getCreateTime())){
            timeView.setText(this.announcement.getCreateTime());
        }else{
            timeView.setText("");
        }
        // Cleared rather than replaced, so the adapter and the image click listener keep seeing
        // the current URLs.
        imageUrls.clear();

        if (!TextUtils.isEmpty(this.announcement.getImgs())){
            imageUrls.addAll(StringUtils.split(this.announcement.getImgs(),","));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds only the URL; onClick passes it to WebViewActvity.start with a blank title.
     */
    private class UrlClickSpan extends ClickableSpan {
        private String url;
        public UrlClickSpan(String url){
            this.url = url;
        }
        @Override
        public void onClick(View widget) {
            WebViewActvity.start(mContext,"",url);
        }

    }
}
