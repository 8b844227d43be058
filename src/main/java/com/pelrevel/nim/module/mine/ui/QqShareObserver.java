/*
 * Waits for a granted flag before sharing the invite to QQ. When the flag is true, it builds a
 * share from InviteFragment's activity with fixed text and the image given to the constructor, and
 * QqShareListener receives the outcome. When the flag is false, or on error, no share starts and a
 * toast asks the user to allow read and write permission.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class QqShareObserver implements Observer<Boolean> {
    final InviteFragment fragment;
    final UMImage image;

    QqShareObserver(InviteFragment fragment, UMImage image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Boolean granted) {
        if (granted) {
            new ShareAction(fragment.mActivity)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withText("前所未有的新计划，构造你的未来梦想生活")
                    .withMedia(image)
                    .setCallback(new QqShareListener(this))
                    .share();
        } else {
            // A false flag ends here without any share.
            fragment.showToast("需允许读写权限，才可以分享哦～");
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An error shows the same toast as a denial, so to the user the two cases look the same.
        fragment.showToast("需允许读写权限，才可以分享哦～");
    }

    @Override
    public void onComplete() {

    }
}
