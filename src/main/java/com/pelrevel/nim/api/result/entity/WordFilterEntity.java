package com.pelrevel.nim.api.result.entity;

import java.util.List;

/**
 * The raw banned-word answer; cached whole as JSON (returnCode "0000" only) and read back as the
 * kit's FilterWordsEntity.
 */
public class WordFilterEntity {

    private String returnCode;
    private List<ReturnListBean> returnList;

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * A banned word; kept only to be written back into the cache.
     */
    public static class ReturnListBean {

        private String word;
    }
}
