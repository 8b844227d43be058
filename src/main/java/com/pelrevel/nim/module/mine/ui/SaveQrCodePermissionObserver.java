package com.pelrevel.nim.module.mine.ui;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.functions.Consumer;

/**
 * With storage permission, writes the QR card's code as a PNG into the pictures folder and says
 * where; without it, tells the user.
 */
class SaveQrCodePermissionObserver implements Consumer<Boolean> {
    final MyQrCodeFragment fragment;

    SaveQrCodePermissionObserver(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) {
        if (!granted) {
            fragment.showToast("请允许存储权限");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            fragment.mQrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            fragment.showToast("已保存到" + file.getAbsolutePath());
        } catch (IOException e) {
            fragment.showToast("保存失败");
        }
    }
}
