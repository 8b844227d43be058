/*
 * Shows one saved favorite in detail. newInstance packs the FavoriteInfo into the fragment
 * arguments. initView reads it back, looks up the sender's display name and formats the creation
 * day into the "from" line. It then fills either the text view or the image view, depending on the
 * favorite's type. No presenter is created, and there are no resources to release.
 */
package com.pelrevel.nim.module.mine.ui;

import android.os.Bundle;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;
import lib.common.core.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FavoriteDetailFragment extends BaseMvpFragment {
  @BindView(R.id.top_bar)
  TopBar mTopBar;
  @BindView(R.id.tv_from)
  TextView mTvFrom;
  @BindView(R.id.iv_pic)
  ImageView mIvPic;
  @BindView(R.id.tv_content)
  TextView mTvContent;

  private static final String INFO_ARG_KEY = "KEY_INFO";

  public static FavoriteDetailFragment newInstance(FavoriteInfo info) {
    Bundle args = new Bundle();
    // The favorite travels as a Serializable, so it survives the fragment being recreated from its
    // arguments.
    args.putSerializable(INFO_ARG_KEY, info);
    FavoriteDetailFragment fragment = new FavoriteDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_favorite_detail;
  }

  @Override
  protected void initView() {
    mTopBar.setTitle("详情");
    mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));

    // Without arguments from newInstance, getArguments returns null and this line throws a
    // NullPointerException.
    FavoriteInfo info = (FavoriteInfo) getArguments().getSerializable(INFO_ARG_KEY);
    UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(info.getSource());
    StringBuffer from =
        new StringBuffer().append("来自  ").append(user.getName()).append("  ");
    ThreadLocal<SimpleDateFormat> format = new ThreadLocal<>();
    SimpleDateFormat sdf = format.get();
    if (sdf == null) {
      sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      format.set(sdf);
    }
    // create_time is multiplied by 1000, treating it as seconds; 1,500,000,000 becomes
    // 1,500,000,000,000 milliseconds, and only the year, month and day are printed.
    from.append(TimeUtils.formatDate(info.getCreate_time() * 1000L, sdf));
    mTvFrom.setText(from.toString());
    // Type 0 is text, and MoonUtil turns its emoji codes into bottom-aligned image spans. Type 2
    // is an image, whose content Glide loads and fits inside the view. Any other type leaves both
    // views as the layout set them.
    if (info.getType() == 0) {
      mIvPic.setVisibility(View.GONE);
      mTvContent.setVisibility(View.VISIBLE);
      MoonUtil.identifyFaceExpression(NimUIKit.getContext(), mTvContent, info.getContent(),
          ImageSpan.ALIGN_BOTTOM);
    } else if (info.getType() == 2) {
      mIvPic.setVisibility(View.VISIBLE);
      mTvContent.setVisibility(View.GONE);
      Glide.with(mContext).load(info.getContent())
          .apply(new RequestOptions().fitCenter()).into(mIvPic);
    }
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void releaseResources() {

  }
}
