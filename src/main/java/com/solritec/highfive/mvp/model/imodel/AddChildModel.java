/*
 * Declares two network calls: one sends a child's role, name, sex, birthday and head portrait
 * file, and one fetches the profile.
 */
package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import java.io.File;

import io.reactivex.Observable;

/**
 * 添加孩子信息 (api/user/add/info), then the user info (api/user/info).
 */
public interface AddChildModel extends BaseModel {

    Observable updateProfile(int role_id, String name, int sex, String birthday, File headPortrait);

    Observable getProfile();
}
