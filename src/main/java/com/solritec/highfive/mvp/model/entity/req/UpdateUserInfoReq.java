/*
 * Holds an editable child profile and turns its plain fields into a string map for the update
 * call, while the portrait file stays outside that map. Every field has both a getter and a
 * setter, so the object can be filled from the current profile and then changed in place.
 */
package com.solritec.highfive.mvp.model.entity.req;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Child profile update. toMap() gives the query of api/user/update/child; headPortrait goes as a
 * separate file part.
 */
public class UpdateUserInfoReq {
    private int roleId;
    private String realName;
    private int sex;
    private String birthday;
    private int publicStatus;
    private File headPortrait;

    /**
     * Builds a fresh map on each call; ints become decimal strings, so an unset roleId, sex or
     * publicStatus appears as "0", and sex 2 becomes "2".
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("roleId", String.valueOf(roleId));
        // realName and birthday go in as they are and may be null values, since HashMap accepts
        // null.
        map.put("realName", realName);
        map.put("sex", String.valueOf(sex));
        map.put("birthday", birthday);
        map.put("publicStatus", String.valueOf(publicStatus));
        return map;
    }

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

    public int getPublicStatus() {
        return publicStatus;
    }

    public void setPublicStatus(int publicStatus) {
        this.publicStatus = publicStatus;
    }

    public File getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(File headPortrait) {
        this.headPortrait = headPortrait;
    }
}
