/*
 * Observer that caches a successful WordFilterEntity as JSON under the "special_word_filter"
 * preference. Subscription, error and completion do nothing, so a failed request keeps the earlier
 * cached value.
 */
package com.pelrevel.nim.module.main.ui;

import com.google.gson.Gson;
import com.pelrevel.nim.App;
import com.pelrevel.nim.api.result.entity.WordFilterEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.common.core.util.SpUtils;

class WordFilterObserver implements Observer<WordFilterEntity> {
  final MainFragment fragment;

  WordFilterObserver(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(WordFilterEntity result) {
    // A null emission returns early and writes nothing.
    if (result == null) {
      return;
    }
    // Only return code "0000" replaces the stored value. Any other code leaves it unchanged.
    if ("0000".equals(result.getReturnCode())) {
      SpUtils.put(App.getContext(), "special_word_filter", new Gson().toJson(result));
    }
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
