/*
 * Gives a SubMagazineListActivity its sub-magazine dialog, its progress dialog and its list of
 * sub-magazines, each through its own static assignment.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;
import com.solritec.highfive.mvp.view.widget.dialog.SubMagazineDialog;

import java.util.List;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class SubMagazineListActivityMembersInjector implements MembersInjector<SubMagazineListActivity> {

    @Override
    public void injectMembers(SubMagazineListActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectSubMagazineDialog(SubMagazineListActivity instance, SubMagazineDialog subMagazineDialog) {
        instance.subMagazineDialog = subMagazineDialog;
    }

    public static void injectProgressDialog(SubMagazineListActivity instance, ProgressDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }


    /**
     * The list reference itself is stored, so the activity and whoever supplied the list share one
     * object: additions or removals on either side show on the other, and a null argument leaves
     * the field null.
     */
    public static void injectSubMagazines(SubMagazineListActivity instance, List<SubMagazineRes> subMagazines) {
        instance.subMagazines = subMagazines;
    }
}
