/*
 * An activity used only as a go-between, with no layout set. pickImages starts it for a result
 * with the maximum count. onCreate forwards to the system content picker, and onActivityResult
 * gathers the returned URIs, copies up to max of them into cache files and finishes with their
 * paths.
 */
package com.pelrevel.nim.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A picture picker for up to max pictures: this screen opens the system's picker
 * (ACTION_GET_CONTENT), copies the chosen pictures into the app's cache and answers the request
 * code with their paths in the extra "select_result".
 */
public class ImagePicker extends Activity {

    private static final String EXTRA_MAX = "max";

    /**
     * The result comes back to the fragment under requestCode; max also decides whether multiple
     * selection is asked for.
     */
    public static void pickImages(Fragment fragment, int max, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ImagePicker.class).putExtra(EXTRA_MAX, max), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the system picker is already open, and launching
        // it again would open a second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
            startActivityForResult(intent, 0);
        }
    }

    /** One picked picture in data's URI, several in its ClipData; the first max are kept. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        // A cancel or a null intent leaves the list empty, which ends in RESULT_CANCELED below.
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            // A single pick without ClipData arrives as the intent's data URI; when ClipData is
            // present it already carries the picks and the data URI is not read.
            if (clip == null && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        try {
            // Trims to max: for example, 5 picks with max 3 take subList(0, 3) and copy only the
            // first three.
            for (Uri uri : uris.subList(0, Math.min(uris.size(), getIntent().getIntExtra(EXTRA_MAX, 1)))) {
                paths.add(copy(uri).getPath());
            }
        } catch (IOException e) {
            // One failed copy drops every path, so the caller gets a cancel rather than a partial
            // list; files already copied stay in the cache.
            paths.clear();
        }
        // The extra is set either way, so on a cancel the caller can still read an empty list.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private File copy(Uri uri) throws IOException {
        // The extension comes from the provider's MIME type; when none is known, jpg is used.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        // createTempFile gives each copy a unique name in the cache folder, so several picks never
        // overwrite each other.
        File file = File.createTempFile("pick", "." + (extension == null ? "jpg" : extension), getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies until read reports the end of the stream; try-with-resources closes both
            // streams even when a read fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
