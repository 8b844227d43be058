/*
 * Stores one record as five strings, including the count and date, and returns each exactly as it
 * was set.
 */
package com.pelrevel.nim.api.result.entity;

public class LotteryRecordEntity {

    private String issueId;
    /**
     * Held as text like every field here, so callers that need a number or a date must parse it
     * themselves.
     */
    private String resultCount;
    private String resultDate;
    private String resultsStr;
    private String returnStr;

    public String getIssueId() {
        return issueId;
    }

    public String getResultCount() {
        return resultCount;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getResultsStr() {
        return resultsStr;
    }

    public String getReturnStr() {
        return returnStr;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setResultCount(String resultCount) {
        this.resultCount = resultCount;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setResultsStr(String resultsStr) {
        this.resultsStr = resultsStr;
    }

    /**
     * A record with no setter calls keeps null in every field.
     */
    public void setReturnStr(String returnStr) {
        this.returnStr = returnStr;
    }
}
