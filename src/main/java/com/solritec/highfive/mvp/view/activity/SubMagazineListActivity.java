/*
 * Lists the sub-magazines of one magazine and type, downloads the resources of the chosen one, and
 * then opens StudyPartActivity with its steps and progress. The load layout's listener fetches the
 * list, and showSubMagazines or showError ends the loading state. A type 2 click event either
 * downloads at once (type 3) or opens a detail dialog whose button calls onClick. Download
 * progress arrives through showEmpty, updateProgress and showContent. A type 7 event, sent by
 * StudyPartActivity after a step advances, reloads the list so that progress rates refresh.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerSubMagazineListComponent;
import com.solritec.highfive.di.module.provider.MagazineModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.Magazine;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.presenter.MagazinePresenter;
import com.solritec.highfive.mvp.view.adapter.MagazineAdapter2;
import com.solritec.highfive.mvp.view.contract.SubMagazineView;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;
import com.solritec.highfive.mvp.view.widget.dialog.SubMagazineDialog;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;
import com.solritec.highfive.util.DeviceUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SubMagazineListActivity extends HfBaseActivity<MagazinePresenter> implements SubMagazineView, View.OnClickListener {

    @BindView(R.id.rv_sub_magazine)
    RecyclerView mRvSubMagazine;

    SubMagazineDialog subMagazineDialog;
    ProgressDialog progressDialog;

    String magazineId;
    int subMagazineType;
    String magazineDate;

    /**
     * Kept so that click positions map back to response entries; it is null until the first list
     * arrives.
     */
    List<SubMagazineRes> subMagazines;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_story_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerSubMagazineListComponent.builder()
                .setAppComponent(new DialogModule(this))
                .setSubMagazineListModule(new MagazineModule(this)).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        magazineId = getIntent().getStringExtra("magazineId");
        subMagazineType = getIntent().getIntExtra("sub_magazine_type", 1);
        magazineDate = getIntent().getStringExtra("magazineDate");
        // A type outside 1 to 3 leaves the title unset.
        switch (subMagazineType) {
            case 1:
                setBoldTitle(getString(R.string.reading));
                break;
            case 2:
                setBoldTitle(getString(R.string.puzzles));
                break;
            case 3:
                setBoldTitle(getString(R.string.activity));
                break;
        }

        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadSubMagazines(Long.valueOf(magazineId), subMagazineType);
            }
        });

        // The loading state starts the first load. onUpdatedStep sets it again to reload.
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onItemClick(CommonEvent event) {
        if (event.getType() == 2) {
            int position = (int) event.getData();
            // The position indexes subMagazines in the same order as the adapter built in
            // showSubMagazines.
            SubMagazineRes data = subMagazines.get(position);
            // The dialog gets the data even for type 3, because showContent reads the chosen entry
            // back through getMagazine.
            subMagazineDialog.setMagazineData(data, this);
            if (subMagazineType == 3) {
                showLoading(true);
                presenter.downloadMagazine(Long.valueOf(subMagazines.get(position).getSubItemId()), subMagazineType);
            } else {
                subMagazineDialog.show(getFragmentManager(), "story_detail");
            }
        }
    }

    @Subscribe
    public void onUpdatedStep(CommonEvent event) {
        if (event.getType() == 7) {
            loadLayout.setLayoutState(LoadLayout.STATE_LOADING); // 重新下载子刊列表
        }
    }

    @Override
    public void onClick(View v) {
        showLoading(true);
        presenter.downloadMagazine(Long.valueOf(subMagazineDialog.getMagazine().getSubItemId()), subMagazineType);
    }


    // ----------------------------------加载子刊信息------------------------------------
    @Override
    public void showSubMagazines(List<SubMagazineRes> subMagazinesRes) {
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
        subMagazines = subMagazinesRes;
        List<Magazine> magazines = new ArrayList<>();
        for (SubMagazineRes res : subMagazines) {
            // Each entry becomes a Magazine holding only the cover thumb and progress rate, in the
            // same order.
            Magazine magazine = new Magazine(res.getCoverThumb(), res.getProgressRate());
            magazines.add(magazine);
        }
        // Tablets get a three-column grid and phones a horizontal row; the layout manager and
        // adapter are rebuilt on each reload.
        if (DeviceUtil.isTablet((Context) this)) {
            mRvSubMagazine.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            mRvSubMagazine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        MagazineAdapter2 adapter = new MagazineAdapter2(magazines);
        mRvSubMagazine.setAdapter(adapter);
        mRvSubMagazine.setNestedScrollingEnabled(false);
    }

    @Override
    public void showError(String errorMsg) {
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
        com.jalletia.devring.f.c.b.a(errorMsg);
    }

    // -------------------------------------下载子刊信息----------------------------------

    @Override
    public void showEmpty() {
        // Opens the download progress dialog with closing disabled, so the user cannot dismiss it
        // during the download.
        hideLoading();
        progressDialog.setContent("正在下载学习资源");
        progressDialog.setCloseEnabled(false);
        progressDialog.show(getFragmentManager(), "download");
    }

    @Override
    public void updateProgress(int downloadSize, int totalSize) {
        // Example: 30 of 120 gives 3000 / 120 = 25%. The count is widened to long before
        // multiplying, and a total of 0 gives 0%.
        int progress = totalSize == 0 ? 0 : (int) ((long) downloadSize * 100 / totalSize);
        progressDialog.setMax(totalSize);
        progressDialog.setContentText("正在下载学习资源 ( " + progress + "% )");
        progressDialog.setProgress(downloadSize);
    }

    @Override
    public void showContent() {
        progressDialog.dismiss();
        subMagazineDialog.dismiss();
        // Extra keys and types must match what StudyPartActivity.initView reads; it reads both ids
        // with getStringExtra.
        Intent intent = new Intent(this, StudyPartActivity.class);
        // The launched sub-magazine is the one last given to the dialog in onItemClick.
        SubMagazineRes magazine = subMagazineDialog.getMagazine();
        intent.putExtra("magazine_id", magazineId);
        intent.putExtra("sub_magazine_id", magazine.getSubItemId());
        intent.putExtra("sub_magazine_type", subMagazineType);
        intent.putExtra("steps", magazine.getStep());
        intent.putExtra("current_step", magazine.getCurrentStep());
        intent.putExtra("title", magazine.getTitle());
        intent.putExtra("magazineDate", magazineDate);
        startActivity(intent);
    }

    @Override
    public void showWarning(String tips) {
        // Hides both the loader and the progress dialog, whichever of them is open.
        hideLoading();
        progressDialog.dismiss();
        com.jalletia.devring.f.c.b.a(tips);
    }
}
