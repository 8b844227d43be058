/*
 * Chooses what the update button does: if the label reads "安装" and the file named from downloadUrl
 * exists at the root of external storage, it installs, and otherwise it disables the button and
 * downloads.
 */
package com.pelrevel.nim.module.mine.ui;

import android.os.Environment;
import android.view.View;

import com.pelrevel.nim.api.update.UpdateService;

import java.io.File;

class UpdateButtonClickListener implements View.OnClickListener {
    final CheckUpdateFragment fragment;

    UpdateButtonClickListener(CheckUpdateFragment checkUpdateFragment) {
        this.fragment = checkUpdateFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), UpdateService.getFileName(fragment.downloadUrl));
            // Both conditions must hold; the label alone does not install when the file is
            // missing.
            if (fragment.updateButton.getText().toString().equals("安装") && file.exists()) {
                fragment.install();
            } else {
                // The button stays disabled from here on, so further taps cannot start more
                // downloads.
                fragment.updateButton.setEnabled(false);
                fragment.download(fragment.downloadUrl);
            }
        } catch (Exception e) {
            fragment.updateButton.setEnabled(false);
            fragment.download(fragment.downloadUrl);
        }
    }
}
