/*
 * Shows one friend-circle post in full: author, text, relative time, images, likes and comments.
 * It lets the user like, comment, delete their own comments and delete their own post. newInstance
 * stores the post in the arguments as a Serializable, and initView reads it back and fills every
 * view from it. User actions go to FriendCirclePresenter, and its results return through the
 * FriendCircleView callbacks. Those callbacks swap in the returned post and refresh visibility and
 * adapters, so article, replyInfoList and pointRatioList always hold the copy from the latest
 * callback.
 */
package com.pelrevel.nim.module.find.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.dialog.ActionSheetDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.FavortListAdapter;
import com.pelrevel.nim.module.find.adapter.ImageAdapter;
import com.pelrevel.nim.module.find.adapter.ReplyCircleAdapter;
import com.pelrevel.nim.mvp.find.presenter.FriendCirclePresenter;
import com.pelrevel.nim.mvp.find.view.FriendCircleView;
import com.pelrevel.nim.popuwindow.ActionPopupWindow;
import com.pelrevel.nim.util.ContentFormatter;
import com.pelrevel.nim.widget.CollapsibleTextView;
import com.pelrevel.nim.widget.FavortListView;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FriendCircleDetailFragment extends BaseMvpFragment<FriendCirclePresenter> implements FriendCircleView {

    @BindView(R.id.top_bar)
    TopBar topBar;
    /**
     * Comment list shown by replyAdapter; the item click handler indexes into it, so every
     * callback that rebinds the adapter also points this field at the same list to keep positions
     * aligned.
     */
    List<FriendArticleNewEntity.ReplyInfoBean> replyInfoList;
    /**
     * Like list handed to favortAdapter; reassigned from the returned post whenever the like state
     * changes.
     */
    List<FriendArticleNewEntity.PointRatioBean> pointRatioList;
    /**
     * Post from the arguments or from the most recent presenter callback; a callback that returns
     * null leaves this null too.
     */
    FriendArticleNewEntity article;
    @BindView(R.id.riv_header)
    RoundedImageView riv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tvTest)
    CollapsibleTextView tvTest;
    @BindView(R.id.fl_img)
    FrameLayout fl_img;
    @BindView(R.id.layout_one)
    FrameLayout layout_one;
    @BindView(R.id.iv_vertical_one)
    ImageView iv_vertical_one;
    @BindView(R.id.iv_vertical_two)
    ImageView iv_vertical_two;
    @BindView(R.id.iv_horizontal_one)
    ImageView iv_horizontal_one;
    @BindView(R.id.iv_horizontal_two)
    ImageView iv_horizontal_two;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.iv_dialog)
    ImageView iv_dialog;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.favortListTv)
    FavortListView favortListTv;
    @BindView(R.id.rv_comments)
    RecyclerView rv_comments;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    String articleId;
    FavortListAdapter favortAdapter;
    ReplyCircleAdapter replyAdapter;
    /**
     * Like/comment popup opened from iv_dialog; the title of its first item follows the post's
     * like state.
     */
    ActionPopupWindow actionPopup;
    
    /**
     * Bundle key for the post: newInstance writes it and initView reads it.
     */
    private static final String FRIEND_CIRCLE_KEY = "KEY_FRIEND_CIRCLE";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_friend_circle_detail;
    }

    @Override
    protected void initView() {
        topBar.setTitle("详情");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        replyInfoList = new ArrayList<>();
        pointRatioList = new ArrayList<>();
        // Reads the post stored by newInstance; without one, only the scroll and focus handlers at
        // the end of this method are set.
        article = (FriendArticleNewEntity) getArguments().getSerializable(FRIEND_CIRCLE_KEY);
        if (article != null) {
            // actionPopup is created further down in this method, before any click can reach this
            // handler.
            iv_vertical_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionPopup.dismiss();
                }
            });
            iv_vertical_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            iv_horizontal_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            iv_horizontal_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tv_name.setText(article.getUserName());
            tvTest.setContent(ContentFormatter.getInstance().format(article.getInfo(), mContext));
            // Elapsed time is now minus createTime parsed with the pattern yyyyMMddHHmmss. If the
            // parse fails, parseTimeToMillis returns an empty string and Long.parseLong throws
            // NumberFormatException, so createTime has to match that pattern.
            tv_time.setText(TimeUtils.formatRelative(article.getCreateTime(), System.currentTimeMillis() - Long.parseLong(parseTimeToMillis(article.getCreateTime(), "yyyyMMddHHmmss"))));
            //判断是否是登录用户的文章
            if (AccountHelper.getAccount().equals(article.getUserId())) {
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_delete.setVisibility(View.GONE);
            }
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(article.getArticleId());
                }
            });
            rv_comments.setLayoutManager(new LinearLayoutManager(mContext));
            favortAdapter = new FavortListAdapter();
            // Tapping a name in the like row toggles the like, passing the current like state to
            // the presenter; the updated post comes back through onFavortUpdated.
            favortListTv.setSpanClickListener(new FavortListView.SpanClickListener() {
                @Override
                public void spanClick() {
                    mPresenter.setPoint(article.getArticleId(), article.getPointRatioState());
                }
            });
            //判断是否有点赞和评论
            pointRatioList = article.getPointRatio();
            replyInfoList = article.getReplyInfo();
            // The adapter is built on the same list object that the click handler below reads by
            // position.
            replyAdapter = new ReplyCircleAdapter(replyInfoList);
            replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FriendArticleNewEntity.ReplyInfoBean replyInfoBean = replyInfoList.get(position);
                    // Only comments sent by the signed-in account open the delete sheet; a tap on
                    // anyone else's comment does nothing.
                    if (replyInfoBean.getFromUserId().equals(AccountHelper.getAccount())) {
                        showActionSheet(article.getArticleId(), replyInfoBean.getCommentId());
                    }
                }
            });
            // The bottom block shows when there is at least one like or one comment; the like row
            // and the comment list are then shown or hidden on their own below.
            if ((pointRatioList != null && pointRatioList.size() > 0)) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else if (replyInfoList != null && replyInfoList.size() > 0) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            if (pointRatioList != null && pointRatioList.size() > 0) {
                favortListTv.setVisibility(View.VISIBLE);
            } else {
                favortListTv.setVisibility(View.GONE);
            }
            // The like adapter gets its data and is attached to the view before refresh, so the
            // first draw already shows the post's likes.
            rv_comments.setAdapter(replyAdapter);
            favortAdapter.setData(pointRatioList);
            favortListTv.setAdapter(favortAdapter);
            favortAdapter.refresh();
            if (replyInfoList != null && replyInfoList.size() > 0) {
                rv_comments.setVisibility(View.VISIBLE);
            } else {
                rv_comments.setVisibility(View.GONE);
            }

            // A like state of 1 gives the first popup item the cancel label, and any other value
            // gives it the like label.
            actionPopup = new ActionPopupWindow(mContext);
            if (article.getPointRatioState() == 1) {
                actionPopup.getItems().get(0).mTitle = "取消";
            } else {
                actionPopup.getItems().get(0).mTitle = "赞";
            }
            actionPopup.update();
            actionPopup.setItemClickListener(new DetailPopupListener(this));
            iv_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionPopup.showPopupWindow(iv_dialog);
                }
            });
            // Avatar is center-cropped and shows the default image both while loading and when the
            // load fails.
            Glide.with(mContext).load(article.getUserPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_image).error(R.mipmap.ic_default_image)).into(riv_header);
            rv_imgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            // getImgs must return a list, since its size is read directly; the count picks one of
            // three layouts below.
            List<String> imgs = article.getImgs();
            // Copy of the URLs as a final ArrayList, captured by the grid click handler for the
            // full-screen preview.
            final ArrayList<String> imgList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                imgList.add(imgs.get(i));
            }
            // One image: the bitmap is loaded first only to read its pixel size, and
            // computeImageLayout then picks which of the four single-image views shows it.
            if (imgs.size() == 1) {
                fl_img.setVisibility(View.VISIBLE);
                rv_imgs.setVisibility(View.GONE);
                layout_one.setVisibility(View.VISIBLE);
                // The target fires after decoding finishes, so the chosen single-image view fills
                // in after initView has returned.
                Glide.with(mContext).asBitmap().load(imgs.get(0)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // A result of -1 (for example a square image) falls to the default branch,
                        // which uses the same horizontal view as case 3.
                        switch (computeImageLayout(width, height)) {
                            case 1:
                                iv_vertical_one.setVisibility(View.VISIBLE);
                                iv_vertical_two.setVisibility(View.GONE);
                                iv_horizontal_one.setVisibility(View.GONE);
                                iv_horizontal_two.setVisibility(View.GONE);
                                Glide.with(mContext).load(imgs.get(0)).apply(new RequestOptions().centerCrop()).into(iv_vertical_one);
                                break;
                            case 2:
                                iv_vertical_one.setVisibility(View.GONE);
                                iv_vertical_two.setVisibility(View.VISIBLE);
                                iv_horizontal_one.setVisibility(View.GONE);
                                iv_horizontal_two.setVisibility(View.GONE);
                                Glide.with(mContext).load(imgs.get(0)).apply(new RequestOptions().centerCrop()).into(iv_vertical_two);
                                break;
                            case 3:
                                iv_vertical_one.setVisibility(View.GONE);
                                iv_vertical_two.setVisibility(View.GONE);
                                iv_horizontal_one.setVisibility(View.VISIBLE);
                                iv_horizontal_two.setVisibility(View.GONE);
                                Glide.with(mContext).load(imgs.get(0)).apply(new RequestOptions().centerCrop()).into(iv_horizontal_one);
                                break;
                            case 4:
                                iv_vertical_one.setVisibility(View.GONE);
                                iv_vertical_two.setVisibility(View.GONE);
                                iv_horizontal_one.setVisibility(View.GONE);
                                iv_horizontal_two.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(imgs.get(0)).apply(new RequestOptions().centerCrop()).into(iv_horizontal_two);
                                break;
                            default:
                                iv_vertical_one.setVisibility(View.GONE);
                                iv_vertical_two.setVisibility(View.GONE);
                                iv_horizontal_one.setVisibility(View.VISIBLE);
                                iv_horizontal_two.setVisibility(View.GONE);
                                Glide.with(mContext).load(imgs.get(0)).apply(new RequestOptions().centerCrop()).into(iv_horizontal_one);
                                break;
                        }
                    }
                });
            } else if (imgs.size() == 0) {
                // No images: the whole image area is hidden.
                fl_img.setVisibility(View.GONE);
            } else {
                // Two or more images: a three-column grid, where tapping a cell opens the preview
                // at that index over the full list with downloading turned off.
                fl_img.setVisibility(View.VISIBLE);
                layout_one.setVisibility(View.GONE);
                rv_imgs.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(imgs);
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                .setIndex(position)
                                .setImageList(imgList)
                                .setShowDownButton(false)
                                .start();
                    }
                });
                rv_imgs.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            }
        }
        // Any scroll closes the comment input bar and the soft keyboard.
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                editTextBodyLl.setVisibility(View.GONE);
                hideSoftInput();
            }
        });
        //判断输入法状态
        circleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // editTextBodyLl is nulled by the view binding's unbind, so a focus change
                // arriving after that is ignored.
                if (!hasFocus && editTextBodyLl != null) {
                    editTextBodyLl.setVisibility(View.GONE);
                    hideSoftInput();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected FriendCirclePresenter createPresenter() {
        return new FriendCirclePresenter(this, this);
    }


    /**
     * Result of setPoint: takes the returned post, relabels the first popup item from its like
     * state and refreshes the bottom block, the like row and the like adapter. Comments are not
     * touched here, and a null post only clears the article field.
     */
    @Override
    public void onFavortUpdated(FriendArticleNewEntity article) {
        this.article = article;
        if (article != null) {
            if (pointRatioList != null) {
                // Empties the previous list object before the field switches to the returned
                // post's list.
                pointRatioList.clear();
            }
            pointRatioList = article.getPointRatio();
            if (article.getPointRatioState() == 1) {
                actionPopup.getItems().get(0).mTitle = "取消";
            } else {
                actionPopup.getItems().get(0).mTitle = "赞";
            }
            if ((article.getPointRatio() != null && article.getPointRatio().size() > 0) || (article.getReplyInfo() != null && article.getReplyInfo().size() > 0)) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            if (article.getPointRatio() != null && article.getPointRatio().size() > 0) {
                favortListTv.setVisibility(View.VISIBLE);
            } else {
                favortListTv.setVisibility(View.GONE);
            }
            favortAdapter.setData(article.getPointRatio());
            favortAdapter.refresh();
        }
    }

    /**
     * Errors from any presenter request only show the message passed in.
     */
    @Override
    public void onRequestError(int code, String message) {
        showToast(message);
    }

    /**
     * Send handler wired by the view binding. Blank or whitespace-only text shows a toast and
     * sends nothing; otherwise the trimmed text goes to the presenter, and the result arrives in
     * onCommentSent.
     */
    @OnClick(R.id.sendIv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sendIv) {
            if (TextUtils.isEmpty(circleEt.getText().toString().trim())) {
                showToast("评论内容不能为空");
                return;
            }
            // Keyboard and input bar close as soon as the request is made, not when the reply
            // arrives.
            hideSoftInput();
            editTextBodyLl.setVisibility(View.GONE);
            mPresenter.sendComment(circleEt.getText().toString().trim(), article.getArticleId());
        }
    }

    @Override
    public void onListLoaded(List<FriendArticleNewEntity> list, int startRow, int total) {

    }

    /**
     * Result of sendComment: closes and empties the input, then points replyInfoList at the
     * returned replies and rebinds replyAdapter to that same list so clicked positions still
     * match. Likes are not refreshed here.
     */
    @Override
    public void onCommentSent(FriendArticleNewEntity article) {
        this.article = article;
        hideSoftInput();
        editTextBodyLl.setVisibility(View.GONE);
        circleEt.setText("");
        if (article != null) {
            if (replyInfoList != null) {
                replyInfoList.clear();
            }
            replyInfoList = article.getReplyInfo();
            if ((article.getPointRatio() != null && article.getPointRatio().size() > 0) || (article.getReplyInfo() != null && article.getReplyInfo().size() > 0)) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            if (article.getReplyInfo() != null && article.getReplyInfo().size() > 0) {
                rv_comments.setVisibility(View.VISIBLE);
            } else {
                rv_comments.setVisibility(View.GONE);
            }
            // Empties the list the adapter currently holds before setNewData swaps in the returned
            // one.
            replyAdapter.getData().clear();
            replyAdapter.setNewData(article.getReplyInfo());
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Result of deleteComment: the same comment refresh as onCommentSent, but the input bar and
     * its text are left as they are.
     */
    @Override
    public void onCommentDeleted(FriendArticleNewEntity article) {
        this.article = article;
        if (article != null) {
            if (replyInfoList != null) {
                replyInfoList.clear();
            }
            replyInfoList = article.getReplyInfo();
            if ((article.getPointRatio() != null && article.getPointRatio().size() > 0) || (article.getReplyInfo() != null && article.getReplyInfo().size() > 0)) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            if (article.getReplyInfo() != null && article.getReplyInfo().size() > 0) {
                rv_comments.setVisibility(View.VISIBLE);
            } else {
                rv_comments.setVisibility(View.GONE);
            }
            replyAdapter.getData().clear();
            replyAdapter.setNewData(article.getReplyInfo());
            replyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Result of deleteArticle: after the toast the detail screen closes.
     */
    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        pop();
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Stores the post under FRIEND_CIRCLE_KEY with putSerializable, so the entity has to be
     * Serializable.
     */
    public static FriendCircleDetailFragment newInstance(FriendArticleNewEntity article) {
        Bundle args = new Bundle();
        FriendCircleDetailFragment fragment = new FriendCircleDetailFragment();
        args.putSerializable(FRIEND_CIRCLE_KEY, article);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the detail screen and pushes it through the given fragment's start.
     */
    public static void openIn(BaseMvpFragment fragment, FriendArticleNewEntity article) {
        fragment.start(newInstance(article));
    }

    /**
     * Parses dateTime with the given pattern in the device's default time zone and returns epoch
     * milliseconds as a decimal string. On any parse failure it prints the stack trace and returns
     * an empty string.
     */
    private String parseTimeToMillis(String dateTime, String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return String.valueOf(formatter.parse(dateTime).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算图片布局策略
     */
    private int computeImageLayout(int width, int height) {
        // Checks run in order and the first match wins: 1 when height/width is at least 3 by
        // integer division, 2 when height/width lies strictly between 1.35 and 2, 3 when
        // width/height lies strictly between 1 and 2, 4 when width/height is at least 3 by integer
        // division, else -1. For example, 300x1000 gives 1, 600x1000 (1.67) gives 2, 1000x600
        // gives 3 and 3000x1000 gives 4, while 500x500 and 400x1000 (2.5) match nothing and give
        // -1.
        int result = -1;
        if ((height / width) >= 3) {
            result = 1;
        } else if ((float) height / width < 2 && ((float) height / width) > 1.35) {
            result = 2;
        } else {
            if (((float) width / height) > 1 && ((float) width / height) < 2) {
                result = 3;
            } else if ((width / height) >= 3) {
                result = 4;
            }
        }
        return result;
    }
    /**
     * 删除对话框
     */
    final void showDeleteDialog(final String articleId) {
        // Confirm dialog: the positive button asks the presenter to delete the post, whose success
        // comes back to onDeleteSuccess, and the negative button only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setTitle("确定删除吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteArticle(articleId);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        alertDialog.show();
    }
    /**
     * 显示actionSheet
     *
     */
    private void showActionSheet(final String articleId, final String commentId) {
        // Sheet with a single entry: tapping any row deletes the comment, and the refreshed post
        // comes back through onCommentDeleted.
        List<String> strings = new ArrayList<>();
        strings.add("删除");
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
        actionSheetDialog.setData("", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.deleteComment(articleId, commentId);
            }
        });
        actionSheetDialog.show();
    }
}
