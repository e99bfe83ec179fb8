package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

/**
 * Sends feedback text with its photos (api/feedback): FeedBackPresenter's model.
 */
public interface FeedBackModel extends BaseModel {

    Observable submitFeedback(String content, List<File> imgFiles);
}
