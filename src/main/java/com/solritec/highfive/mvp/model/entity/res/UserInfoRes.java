/*
 * Holds the profile as read back; roleId, realName, sex, birthday and publicStatus have setters
 * and match the fields of the update request, while age, headPortraitUrl and mobilePhone are
 * read-only.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * The logged-in account with its child profile. roleId: 1 mum, 2 dad, 3-6 grandparents, 7 other.
 */
public class UserInfoRes {
    private int roleId;
    private String realName;
    private int sex;
    private String birthday;
    /**
     * A string kept as received; nothing here derives it from birthday, so the two can disagree
     * after setBirthday.
     */
    private String age;
    private String headPortraitUrl;
    private int publicStatus;
    private String mobilePhone;
    /**
     * Defaults to 0 when absent; setUnReadCount lets a caller change it locally.
     */
    private int unReadCount;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public int getPublicStatus() {
        return publicStatus;
    }

    public void setPublicStatus(int publicStatus) {
        this.publicStatus = publicStatus;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
