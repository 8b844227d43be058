/*
 * Read-only round state: private fields with getters only, set by reflection, all Strings, so
 * every number here, issue ids and times alike, must be parsed by the reader.
 */
package com.pelrevel.nim.api.result.entity;

/**
 * The state of a game round: current and last issue, last result, close and server times in
 * milliseconds as strings.
 */
public class RateAndTimeEntity {

    private String gameDes;
    /**
     * Close and current time come from the same server clock, so their gap is the time left, e.g.
     * "90000" minus "60000" is 30000 ms.
     */
    private String GMTcloseTime;
    private String GMTcurTime;
    private String issueID;
    private String lastIssueID;
    private String lastResult;
    private String lastResultIssueID;
    private String resultCount;
    private String returnStr;

    public String getGameDes() {
        return gameDes;
    }

    public String getGMTcloseTime() {
        return GMTcloseTime;
    }

    public String getGMTcurTime() {
        return GMTcurTime;
    }

    public String getIssueID() {
        return issueID;
    }

    public String getLastIssueID() {
        return lastIssueID;
    }

    public String getLastResult() {
        return lastResult;
    }

    public String getLastResultIssueID() {
        return lastResultIssueID;
    }

    public String getResultCount() {
        return resultCount;
    }

    public String getReturnStr() {
        return returnStr;
    }
}
