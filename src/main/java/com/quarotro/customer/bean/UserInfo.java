/*
 * Plain data holder for login name, password, nickname, car number and id, all strings with a
 * getter and setter each and no checks. The id is held as a string here, while CarNumBean and
 * IssueBean use long ids.
 */
package com.quarotro.customer.bean;

/**
 * The stored user, kept as JSON by App.setUserJson.
 */
public class UserInfo {
    private String loginName;
    private String password;
    private String nickname;
    private String carNumber;
    private String id;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
