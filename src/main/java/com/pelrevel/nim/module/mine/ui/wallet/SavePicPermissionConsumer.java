/*
 * Receives the result of a storage-permission request and, when it is granted, writes the QR image
 * shown on screen into the system media store.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import io.reactivex.functions.Consumer;

/**
 * With the storage permission granted, saves the shown QR code to the gallery.
 */
class SavePicPermissionConsumer implements Consumer<Boolean> {
  final RechargeSubmitFragment fragment;

  SavePicPermissionConsumer(RechargeSubmitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    // A refusal ends here with no toast or other feedback.
    if (!granted) {
      return;
    }
    Drawable qrCode = fragment.mIvQrCode.getDrawable();
    // A null drawable (an empty ImageView) also fails this instanceof test and shows the failure
    // toast.
    if (qrCode instanceof BitmapDrawable) {
      MediaStore.Images.Media.insertImage(fragment.mContext.getContentResolver(),
          ((BitmapDrawable) qrCode).getBitmap(), "qrcode", null);
      // The success toast does not depend on the value insertImage returns.
      fragment.showToast("保存成功");
    } else {
      fragment.showToast("保存失败");
    }
  }
}
