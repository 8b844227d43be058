/*
 * Click listener for the top bar's back button that pops MyBettingFragment.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

class MyBettingTopBarClickListener implements View.OnClickListener {

    final MyBettingFragment fragment;

    MyBettingTopBarClickListener(MyBettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }

}
