/*
 * Holds one user's profile, balances, login history, third-party account values and flags as plain
 * fields, each with a getter and setter and no other logic. Money values come in mixed types:
 * account, amount, amountCanOut and rakeOff are doubles, while fozenAmount, surplus and
 * roomOrderRakeOffAmount are strings. Code that combines them must parse the strings first.
 */
package com.pelrevel.nim.api.result.entity;

public class UserInfo {

    /**
     * Doubles start at 0.0 when unset, so an unfilled balance looks the same as an empty one.
     */
    private double account;
    private double amount;
    private double amountCanOut;
    private String createDate;
    private String email;
    private String endLoginDate;
    private String endLoginIp;
    /**
     * Kept as text, unlike the double balances above, and null until set.
     */
    private String fozenAmount;
    private String gender;
    /**
     * Capitalised field name; getId and setId are the only accessors that reach it.
     */
    private String Id;
    /**
     * An int flag that reads 0 until set, while the similar isTest below is a string.
     */
    private int isSetPayPwd;
    private String isTest;
    private String lastLoginDate;
    private String lastLoginIp;
    private String levelImg;
    private String levelImgBig;
    /**
     * The only long field; it reads 0 until setOnlineTime runs.
     */
    private long onlineTime;
    private String outCount;
    private String outMaxCount;
    private String phone;
    /**
     * Upper-case field name, matched by getQQ and setQQ.
     */
    private String QQ;
    private double rakeOff;
    private String realName;
    private String roomOrderRakeOffAmount;
    private String surplus;
    private String thirdAccId;
    /**
     * The three third-party values are independent strings; setting one does not touch the others.
     */
    private String thirdToken;
    private String thirdUserName;
    /**
     * Separate from Id; the class keeps both and never sets one from the other.
     */
    private String userId;
    private String userName;
    private String userPic;
    /**
     * Held as an int, so an unset star value reads 0.
     */
    private int userStar;
    private String userType;

    public double getAccount() {
        return account;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountCanOut() {
        return amountCanOut;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEmail() {
        return email;
    }

    public String getEndLoginDate() {
        return endLoginDate;
    }

    public String getEndLoginIp() {
        return endLoginIp;
    }

    public String getFozenAmount() {
        return fozenAmount;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return Id;
    }

    public int getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public String getIsTest() {
        return isTest;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getLevelImgBig() {
        return levelImgBig;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public String getOutCount() {
        return outCount;
    }

    public String getOutMaxCount() {
        return outMaxCount;
    }

    public String getPhone() {
        return phone;
    }

    public String getQQ() {
        return QQ;
    }

    public double getRakeOff() {
        return rakeOff;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoomOrderRakeOffAmount() {
        return roomOrderRakeOffAmount;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getThirdAccId() {
        return thirdAccId;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getThirdUserName() {
        return thirdUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getUserStar() {
        return userStar;
    }

    public String getUserType() {
        return userType;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    /**
     * Setting amount leaves account and amountCanOut as they were; none of the balances here is
     * derived from another.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountCanOut(double amountCanOut) {
        this.amountCanOut = amountCanOut;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndLoginDate(String endLoginDate) {
        this.endLoginDate = endLoginDate;
    }

    public void setEndLoginIp(String endLoginIp) {
        this.endLoginIp = endLoginIp;
    }

    public void setFozenAmount(String fozenAmount) {
        this.fozenAmount = fozenAmount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * The lower-case parameter name differs from the capitalised field, which is what lets this
     * bare assignment reach Id without this.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setIsSetPayPwd(int isSetPayPwd) {
        this.isSetPayPwd = isSetPayPwd;
    }

    /**
     * The parameter is named istest, but the value lands in isTest, which getIsTest returns.
     */
    public void setIsTest(String istest) {
        this.isTest = istest;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setLevelImgBig(String levelImgBig) {
        this.levelImgBig = levelImgBig;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * outCount and outMaxCount are both strings, so comparing one against the other needs a parse
     * first.
     */
    public void setOutCount(String outCount) {
        this.outCount = outCount;
    }

    public void setOutMaxCount(String outMaxCount) {
        this.outMaxCount = outMaxCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The parameter shadows the field of the same name, so this. is required; without it the value
     * would be assigned to itself.
     */
    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setRakeOff(double rakeOff) {
        this.rakeOff = rakeOff;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoomOrderRakeOffAmount(String roomOrderRakeOffAmount) {
        this.roomOrderRakeOffAmount = roomOrderRakeOffAmount;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setThirdAccId(String thirdAccId) {
        this.thirdAccId = thirdAccId;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setThirdUserName(String thirdUserName) {
        this.thirdUserName = thirdUserName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setUserStar(int userStar) {
        this.userStar = userStar;
    }

    /**
     * Like every setter here, it stores the value as given, null included, with no check.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
