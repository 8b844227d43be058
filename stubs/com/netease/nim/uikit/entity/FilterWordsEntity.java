// Stand-in for the NIM UI kit's entity.FilterWordsEntity.
package com.netease.nim.uikit.entity;

import java.util.List;

/**
 * The blocked words list as parsed by Gson: {"returnList":[{"word":...}]}.
 */
public class FilterWordsEntity {

    private List<ReturnListBean> returnList;

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    /** One blocked word. */
    public static class ReturnListBean {

        private String word;

        public String getWord() {
            return word;
        }
    }
}
