/*
 * Holds a user profile through plain getters and setters. It covers the role and role avatar; the
 * baby's name, sex, birthday, age and avatar; an open status; a role id; a phone number; and an
 * unread message count.
 */
package com.solritec.highfive.mvp.model.entity;

public class UserInfo {
    //角色头像
    private int roleAvatar;
    //角色
    private String role;
    //宝宝姓名
    private String babyName;
    //宝宝性别
    private int babySex;
    //宝宝生日(年月日)
    private String babyBirthday;
    //宝宝年龄
    private String babyAge;
    //宝宝头像
    private String babyAvatar;

    /**
     * Stored and returned as set; this class gives its values no meaning.
     */
    private int openStatus;
    //角色ID
    private int roleId;
    //电话
    private String phone;
    //未读消息数
    private int unReadCount;

    /**
     * roleAvatar is an int, unlike babyAvatar, which is a String.
     */
    public int getRoleAvatar() {
        return roleAvatar;
    }

    public void setRoleAvatar(int roleAvatar) {
        this.roleAvatar = roleAvatar;
    }

    /**
     * Each String getter returns an empty string for a field never set or set to null, while int
     * fields default to 0.
     */
    public String getRole() {
        return role == null ? "" : role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBabyName() {
        return babyName == null ? "" : babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getBabySex() {
        return babySex;
    }

    /**
     * Any int is accepted; this class defines no sex constants.
     */
    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }

    public String getBabyBirthday() {
        return babyBirthday == null ? "" : babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    /**
     * babyAge is stored separately from babyBirthday and is not derived from it here.
     */
    public String getBabyAge() {
        return babyAge == null ? "" : babyAge;
    }

    public void setBabyAge(String babyAge) {
        this.babyAge = babyAge;
    }

    public String getBabyAvatar() {
        return babyAvatar == null ? "" : babyAvatar;
    }

    public void setBabyAvatar(String babyAvatar) {
        this.babyAvatar = babyAvatar;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        // Accepts any value, including negatives; nothing here clamps the count.
        this.unReadCount = unReadCount;
    }

}
