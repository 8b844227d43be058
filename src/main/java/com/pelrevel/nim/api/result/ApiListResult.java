package com.pelrevel.nim.api.result;

import java.util.List;

/**
 * The envelope of a paged list: data holds one page and total the number of rows on the server.
 */
public class ApiListResult<T> extends ApiResult<List<T>> {

    private int total;

    public int getTotal() {
        return total;
    }
}
