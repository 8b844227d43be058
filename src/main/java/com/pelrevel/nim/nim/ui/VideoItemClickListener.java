/*
 * Handles taps on a video's option list, where only the first entry acts and starts a download of
 * videoUrl unless filePath is already in the video cache. Both download paths run the map step on
 * a computation thread and deliver the mapped result to the fragment's shared observer on the main
 * thread. The mapper differs by whether the cache held any files at all.
 */
package com.pelrevel.nim.nim.ui;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ToastHelper;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.util.VideoCacheManager;

import java.io.File;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final Context context;
  final String filePath;
  final PlayVideoFragment fragment;
  final String videoUrl;

  VideoItemClickListener(PlayVideoFragment playVideoFragment, Context context, String filePath, String videoUrl) {
    this.fragment = playVideoFragment;
    this.context = context;
    this.filePath = filePath;
    this.videoUrl = videoUrl;
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    // Positions other than 0 do nothing.
    if (i == 0) {
      List<File> cachedFiles = VideoCacheManager.getInstance(this.context).getCachedFiles();
      // A null or empty cache goes straight to a download through NewVideoMapper, with no lookup
      // for filePath.
      if (cachedFiles == null || cachedFiles.size() <= 0) {
        TeamApiService.getInstance().downloadFile(this.videoUrl).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new NewVideoMapper(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(this.fragment.observer);
        return;
      }
      // A non-empty cache is searched for filePath. A hit shows a long toast built from saveDir
      // and filePath instead of downloading again; a miss downloads through CachedVideoMapper.
      if (this.fragment.containsFile(cachedFiles, this.filePath)) {
        ToastHelper.showToastLong(this.context, "当前视频已经下载" + this.fragment.saveDir + this.filePath);
      } else {
        TeamApiService.getInstance().downloadFile(this.videoUrl).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new CachedVideoMapper(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(this.fragment.observer);
      }
    }
  }
}
