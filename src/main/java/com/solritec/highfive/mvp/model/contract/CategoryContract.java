package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by CategoryModel.
 */
public interface CategoryContract extends HelpRepository {
}
