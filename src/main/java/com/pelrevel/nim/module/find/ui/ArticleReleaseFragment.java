/*
 * Screen for composing and publishing a post of text plus up to nine pictures, sent to friends
 * and/or a square. Picked local images and already-remote URL items sit in picList, shown as a
 * three-column grid, with an ADD placeholder kept last while there is room. Publishing first masks
 * filtered words. With no local pictures it posts straight away; otherwise it fetches an upload
 * token, and the token's arrival starts per-image Qiniu uploads whose URLs are kept in
 * uploadedUrls. checkUploadAndRetry posts once every local picture has a URL, or gives up after
 * repeated checks, while presenter callbacks drive the loading indicator, the square row's
 * visibility and closing the screen.
 */
package com.pelrevel.nim.module.find.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.entity.FilterWordsEntity;
import com.qiniu.android.storage.UploadManager;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.config.QiniuConfig;
import com.pelrevel.nim.api.result.entity.SquarePermissionEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.FriendAddPicAdapter;
import com.pelrevel.nim.mvp.find.presenter.ArticleReleasePresenter;
import com.pelrevel.nim.mvp.find.view.ArticleReleaseView;
import com.pelrevel.nim.utils.ImagePicker;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.google.gson.Gson;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticleReleaseFragment extends BaseMvpFragment<ArticleReleasePresenter> implements ArticleReleaseView {

    /**
     * Request code matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_CODE_PICK = 0x888;

    @BindView(R.id.top)
    TopBar topBar;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.list_pic)
    RecyclerView mListPic;

    FriendAddPicAdapter picAdapter;

    /**
     * Grid contents in display order: NORMAL items hold local paths, URL items hold remote
     * addresses, and an ADD placeholder sits last while fewer than nine pictures are present.
     */
    List<FriendAddPicAdapter.PicItem> picList;

    @BindView(R.id.switch_square)
    UISwitchButton switch_square;

    @BindView(R.id.switch_friend)
    UISwitchButton switch_friend;

    @BindView(R.id.layout_square)
    RelativeLayout layout_square;

    //准备上传到七牛的图片
    List<String> normalPicPaths = new ArrayList<String>();
    //已经上传成功的图片地址信息
    Map<String, String> uploadedUrls = new ArrayMap<>();
    //已经上传成功的图片数量
    int uploadedCount = 0;

    //已经上传的总图片数量
    private int uploadedUrlCount = 0;
    //自动重试上传次数
    private int retryCount = 0;

    /**
     * Local paths picked so far; onActivityResult adds to it and deleting a NORMAL item removes
     * from it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    //七牛token信息
    QNYInfo qnyInfo;
    /** The text of the post being released, its filtered words masked. */
    String content;

    private UploadManager uploadManager;

    /**
     * 1 posts to friends and 0 does not; it starts at 1 to match switch_friend being turned on in
     * initView, and is passed as-is to releaseArticle.
     */
    int sendToFriend = 1;

    /**
     * The same 1/0 flag for the square, off by default; submitArticle refuses to post when both
     * flags are 0.
     */
    int sendToSquare = 0;

    public static ArticleReleaseFragment newInstance() {
        return new ArticleReleaseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_release;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Wires the top bar, the switches and the picture grid; it creates picList and picAdapter, so
     * it must run before any picker result or submit.
     */
    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        topBar.addRightTextButton("发布", R.id.topbar_item_right_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitArticle();
            }
        });

        picList = new ArrayList<>();

        switch_square.setOnSwitchBeforeListener(new UISwitchButton.OnSwitchBeforeListener() {
            @Override
            public void before(boolean isOn) {
                sendToSquare = switch_square.isChecked() ? 1 : 0;
                return;
            }
        });
        switch_friend.setOn(true);
        switch_friend.setOnSwitchBeforeListener(new UISwitchButton.OnSwitchBeforeListener() {
            @Override
            public void before(boolean isOn) {
                sendToFriend = switch_friend.isChecked() ? 1 : 0;
                return;
            }
        });

        // The result arrives in onSquarePermissionLoaded, which shows or hides the square switch
        // row.
        mPresenter.loadSquarePermission(1);

        // Seeds the ADD placeholder so that an empty grid still offers a button that opens the
        // picker.
        if (picList.size() < 9) {
            FriendAddPicAdapter.PicItem picItem = new FriendAddPicAdapter.PicItem();
            picItem.setType(FriendAddPicAdapter.PicType.ADD);
            picList.add(picItem);
        }

        mListPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mListPic.setHasFixedSize(true);

        picAdapter = new FriendAddPicAdapter(picList);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before removal so that the deleted item's type and path are
                // still known at the NORMAL check below.
                FriendAddPicAdapter.PicItem item = (FriendAddPicAdapter.PicItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_add_pic:
                        openPicker();
                        break;
                    case R.id.ib_pic_del:
                        adapter.getData().remove(position);
                        // Deleting one of nine pictures brings the ADD placeholder back.
                        if (picList.get(picList.size() - 1).getType() != FriendAddPicAdapter.PicType.ADD) {
                            FriendAddPicAdapter.PicItem addItem = new FriendAddPicAdapter.PicItem();
                            addItem.setType(FriendAddPicAdapter.PicType.ADD);
                            picList.add(addItem);
                        }
                        adapter.notifyDataSetChanged();
                        if (item.getType() == FriendAddPicAdapter.PicType.NORMAL) {
                            selectedPaths.remove(item.getPath());
                        }
                        break;
                }
            }
        });
        picAdapter.setOnItemClickListener(new PicPreviewClickListener(this));
        mListPic.setAdapter(picAdapter);
    }

    /**
     * The placeholder takes one slot, so the limit is nine minus the pictures present; e.g. three
     * pictures plus ADD give size 4 and a limit of 6.
     */
    final void openPicker() {
        ImagePicker.pickImages(this, 9 - (picList.size() - 1), REQUEST_CODE_PICK);
    }

    /**
     * Collects the text and pictures, validates them, then starts either the upload path or an
     * immediate release.
     */
    final void submitArticle() {
        content = et_content.getText().toString();
        // Masking runs before the emptiness check, so text made only of filtered words still
        // counts as content.
        content = maskFilterWords(content, getFilterWords(mContext));
        normalPicPaths.clear();
        uploadedUrls.clear();
        // URL items are stored under "image_key" plus their grid index, NORMAL paths go to the
        // upload queue, and the ADD placeholder is ignored.
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i).getType() == FriendAddPicAdapter.PicType.URL) {
                uploadedUrls.put("image_key" + i, picList.get(i).getPath());
            } else if (picList.get(i).getType() == FriendAddPicAdapter.PicType.NORMAL) {
                normalPicPaths.add(picList.get(i).getPath());
            }
        }

        // Remembers how many entries were already remote, so checkUploadAndRetry counts only the
        // URLs added by uploads.
        uploadedUrlCount = uploadedUrls.size();
        // Only local pictures count here, so a post with URL pictures but no text is rejected as
        // well.
        if (normalPicPaths.size() == 0 && TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入正文或添加照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sendToFriend == 0 && sendToSquare == 0) {
            Toast.makeText(mContext, "请至少选择一种发布方式", Toast.LENGTH_SHORT).show();
            return;
        }

        if (normalPicPaths.size() > 0) {
            // The token arrives in onUploadInfoLoaded, which starts the uploads.
            mPresenter.loadUploadToken();
        } else {
            showLoading();
            List<String> keys = new ArrayList<>();
            keys.addAll(uploadedUrls.keySet());
            // With at most nine grid items the index is a single digit, so sorting the keys as
            // strings keeps the URLs in grid order.
            Collections.sort(keys);  // 按key排序
            StringBuffer mStringBuffer = new StringBuffer();
            for (String key : keys) {
                mStringBuffer.append(uploadedUrls.get(key));
                // Every URL is followed by a comma, so the joined string ends with one; with no
                // pictures it is empty.
                mStringBuffer.append(",");
            }
            mPresenter.releaseArticle(AccountHelper.getAccount(), content.trim(), sendToFriend, sendToSquare, mStringBuffer.toString());
        }
    }

    /**
     * 正则替换违禁词
     */
    private String maskFilterWords(String msg, List<FilterWordsEntity.ReturnListBean> disableWords) {
        // String.replace is literal, so each occurrence becomes "**" whatever the word's length;
        // e.g. "abcb" with the word "b" gives "a**c**". A null or empty list returns msg
        // unchanged, which covers getFilterWords returning null.
        if (disableWords != null && disableWords.size() > 0) {
            for (int i = 0; i < disableWords.size(); i++) {
                String word = disableWords.get(i).getWord();
                //当接口返回违禁词为""时，跳过该词
                if ("".equals(word)) {
                    continue;
                }
                //当发送消息包含违禁词时，替换成**
                if (msg.contains(word)) {
                    msg = msg.replace(word, "**");
                }
            }
        }
        return msg;
    }

    /**
     * Asks before leaving without saving: OK pops the screen and Cancel only closes the dialog,
     * while setCancelable(false) stops back or an outside tap from dismissing it.
     */
    final void showExitConfirm() {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("提示")//设置对话框标题
                .setMessage("退出当前所编辑信息将不保留，是否退出？")//设置显示的内容
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pop();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        // Button colours can only be set once the dialog is shown, so DialogColorListener applies
        // them on show.
        dialog.setOnShowListener(new DialogColorListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false lets the default back handling run without the dialog. That happens only
        // when both flags are 1, the grid holds just the ADD placeholder and the text is empty;
        // otherwise the dialog is shown and the press is consumed.
        if (sendToSquare == 1 && sendToFriend == 1 && picList != null && picList.size() == 1 && et_content.getText().toString().length() == 0) {
            return false;
        }
        showExitConfirm();
        return true;
    }

    @Override
    public void onUploadInfoLoaded(QNYInfo qnyInfo) {
        // Stored before uploading because uploadFile reads the token from this field.
        this.qnyInfo = qnyInfo;
        uploadPendingImages();
    }

    @Override
    public void onReleaseSuccess() {
        pop();
    }

    @Override
    public void onSquarePermissionLoaded(SquarePermissionEntity sqEntity) {
        // A null result leaves the row's visibility as the layout set it.
        if(sqEntity != null){
            if (sqEntity.isSend_friend_circle()) {
                layout_square.setVisibility(View.VISIBLE);
            } else {
                layout_square.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestComplete() {
        // Hides the loading indicator shown while publishing.
        hideLoading();
    }

    @Override
    public void onRequestFailed(String message) {
        showToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and missing data leave the grid unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK:
                //返回的文件地址集合
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (select == null || select.size() == 0) return;
                for (String path : select) {
                    FriendAddPicAdapter.PicItem item = new FriendAddPicAdapter.PicItem();
                    item.setType(FriendAddPicAdapter.PicType.NORMAL);
                    item.setPath(path);
                    selectedPaths.add(path);
                    // Inserting at size-1 keeps the ADD placeholder last.
                    picList.add(picList.size() - 1, item);
                }
                // More than nine entries means the pictures filled every slot, so the placeholder
                // is dropped; e.g. six pictures plus ADD plus three picks give ten entries,
                // leaving nine pictures.
                if (picList.size() > 9) {
                    picList.remove(picList.size() - 1);
                }
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected ArticleReleasePresenter createPresenter() {
        return new ArticleReleasePresenter(this, this);
    }

    /**
     * 检查上传情况，以及重试
     */
    final void checkUploadAndRetry() {
        // Counts each check; on the tenth check without every picture uploaded, loading stops and
        // a failure message is shown instead of another round.
        retryCount++;
        // Subtracting uploadedUrlCount leaves only the URLs added by uploads; e.g. with two URL
        // items and three local pictures, release happens once the map holds five entries.
        if (uploadedUrls.size() - uploadedUrlCount >= normalPicPaths.size()) {
            List<String> keys = new ArrayList<>();
            keys.addAll(uploadedUrls.keySet());
            Collections.sort(keys);  // 按key排序
            StringBuffer mStringBuffer = new StringBuffer();
            for (String key : keys) {
                mStringBuffer.append(uploadedUrls.get(key));
                mStringBuffer.append(",");
            }
            String imgUrls = mStringBuffer.toString();
            // The substring drops the trailing comma; content is sent untrimmed here, unlike on
            // the no-upload path.
            mPresenter.releaseArticle(AccountHelper.getAccount(), content, sendToFriend, sendToSquare, imgUrls.substring(0, imgUrls.length() - 1));
        } else {
            if (retryCount > 9) {
                hideLoading();
                showToast("发布失败，请重新发布");
            } else {
                // Starts another round, which skips keys already in uploadedUrls and sends only
                // the missing pictures again.
                uploadPendingImages();
            }
        }
    }

    /**
     * Sends one file to Qiniu, building it from path when no file is given; qnyInfo must already
     * hold the token, so this runs only after onUploadInfoLoaded.
     */
    void uploadFile(File f, String path, final String key) {
        if (f == null) {
            f = new File(path);
        }
        // Each attempt gets a fresh random object name under announcement/img/, while the
        // completion listener is given the local grid key rather than that name.
        uploadManager.put(f, "announcement/img/" + UUID.randomUUID().toString(), qnyInfo.getUpToken(), new QiniuUploadCompleteListener(this, key), null);
    }

    @SuppressLint("CheckResult")
    private void uploadPendingImages() {
        // Created once and reused across retry rounds.
        if (uploadManager == null) {
            uploadManager = new UploadManager(QiniuConfig.get());
        }
        // Recounts, on each round, the pictures found to be already uploaded.
        uploadedCount = 0;
        for (int i = 0; i < normalPicPaths.size(); i++) {
            String path = normalPicPaths.get(i);
            String key = "image_key" + 1 + i;
            //如果已经上传过，则直接跳过
            if (uploadedUrls.containsKey(key)) {
                uploadedCount++;
                continue;
            }

            List<String> pathList = new ArrayList<>();
            pathList.add(path);
            // Each path travels alone: PicToFileFunction maps it to files on the io scheduler,
            // then PicUploadConsumer uploads on the main thread, and failures go to
            // PicUploadErrorConsumer with the path and key.
            Flowable.just(pathList)
                    .observeOn(Schedulers.io())
                    .map(new PicToFileFunction(this))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new PicUploadConsumer(this, key), new PicUploadErrorConsumer(this, path, key));
        }
    }

    /**
     * 获取特殊词汇列表
     *
     * @param context 上下文
     * @return List<ReturnListBean>
     */
    public List<FilterWordsEntity.ReturnListBean> getFilterWords(Context context) {
        // Reads the stored JSON with an empty default; Gson returns null for empty input, so when
        // nothing is stored the result is null and no masking happens.
        String disableWordsString = (String) SpUtils.get(context, "special_word_filter", "");
        FilterWordsEntity disableWordsEntity = new Gson().fromJson(disableWordsString, FilterWordsEntity.class);
        List<FilterWordsEntity.ReturnListBean> disableWords = null;
        if (disableWordsEntity != null) {
            disableWords = disableWordsEntity.getReturnList();
        }
        return disableWords;
    }
}
