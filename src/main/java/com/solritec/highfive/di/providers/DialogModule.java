/*
 * Dagger module that hands out dialogs and two pickers around the Context given to its
 * constructor. The plain dialog providers carry no scope and construct a new object per request.
 * The two picker providers build a picker through com.bigkoo.pickerview builders, wire its cancel
 * and confirm buttons, record it in an instance field and return it. The country code picker is
 * also given CountryCode entries read from the country_code.json asset by readAssetFile and parsed
 * by parseCountryCodes, kept in the static countryCodes and reparsed only when the check on that
 * field passes.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.Button;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.CountryCode;
import com.solritec.highfive.mvp.view.widget.dialog.AudioPlayDialog;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog2;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialogNoBlur;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;
import com.solritec.highfive.mvp.view.widget.dialog.SubMagazineDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;
import com.solritec.highfive.util.DeviceUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

import dagger.Module;
import dagger.Provides;

/**
 * <p>描述：dialog dagger 提供类</p>
 */
@Module
public class DialogModule {

    /**
     * Static, so the parsed list outlives any one DialogModule and is shared by all of them;
     * provideCountryCodePicker fills it and passes the current list to each picker it builds.
     */
    public static ArrayList<CountryCode> countryCodes;

    /**
     * Holds the most recently built picker. Its button listeners keep a reference to the picker
     * that owns those buttons, not to this field.
     */
    com.bigkoo.pickerview.view.b countryCodePicker; // 国籍电话条码

    /**
     * Same rule as countryCodePicker: the cancel and confirm listeners act on the picker that owns
     * them.
     */
    com.bigkoo.pickerview.view.c datePicker; // 时间选择器

    /**
     * Returned by provideContext; the picker providers use their own Context parameter, which
     * shadows this field.
     */
    Context context;

    public DialogModule(Context context) {
        this.context = context;
    }

    // 上下文
    @Provides
    Context provideContext() {
        return context;
    }

    /**
     * No provider in this group has a scope annotation, so Dagger calls it on every request and
     * each injection point receives its own new dialog.
     */
    @Provides
    PhotoDialog providePhotoDialog() {
        return new PhotoDialog();
    }

    @Provides
    CommonDialog provideCommonDialog() {
        return new CommonDialog();
    }

    @Provides
    SubMagazineDialog provideSubMagazineDialog() {
        return new SubMagazineDialog();
    }

    @Provides
    GetScoreDialog provideGetScoreDialog() {
        return new GetScoreDialog();
    }

    @Provides
    GetScoreDialogNoBlur provideGetScoreDialogNoBlur() {
        return new GetScoreDialogNoBlur();
    }

    @Provides
    BattleResultDialog provideBattleResultDialog() {
        return new BattleResultDialog();
    }

    @Provides
    ConfirmDialog provideConfirmDialog() {
        return new ConfirmDialog();
    }

    @Provides
    ConfirmDialog2 provideConfirmDialog2() {
        return new ConfirmDialog2();
    }

    @Provides
    AudioPlayDialog provideAudioPlayDialog() {
        return new AudioPlayDialog();
    }

    @Provides
    ToastDialog provideToastDialog() {
        return new ToastDialog();
    }

    @Provides
    ProgressDialog provideProgressDialog() {
        return new ProgressDialog();
    }

    /**
     * 时间选择器
     */
    @Provides
    com.bigkoo.pickerview.view.c provideDatePicker(final Context context) {
        // start and end
        Calendar startDate = Calendar.getInstance();
        // endDate stays at the current time; it is passed both on its own and as the end of the
        // start and end pair below.
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 0 is January; hour, minute and second
        // keep the values from getInstance.
        startDate.set(1978, 0, 1);
        // One-element holder: the click listeners are created inside the builder chain before the
        // picker exists, so they cannot capture it and instead read this slot when clicked.
        final com.bigkoo.pickerview.view.c[] builtPicker = new com.bigkoo.pickerview.view.c[1];
        // The cast requires the Context to implement com.bigkoo.pickerview.d.g, otherwise
        // ClassCastException; each call overwrites datePicker. The six flags and the six labels
        // below are given in the same order, with the first three flags true.
        datePicker = new com.bigkoo.pickerview.b.b(context, (com.bigkoo.pickerview.d.g) context)
                .a(R.layout.dialog_date_picker, new com.bigkoo.pickerview.d.a_2() {
                    @Override
                    public void a(View v) {
                        // R.layout.dialog_date_picker must contain btn_cancel and btn_confirm, or
                        // setOnClickListener below throws NullPointerException.
                        Button btn_cancel = v.findViewById(R.id.btn_cancel);
                        Button btn_confirm = v.findViewById(R.id.btn_confirm);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builtPicker[0].f();
                            }
                        });
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builtPicker[0].l();
                                builtPicker[0].f();
                            }
                        });
                    }
                }).a(endDate).a(startDate, endDate).a(new boolean[]{true, true, true, false, false, false})
                .a("年", "月", "日", "时", "分", "秒").b(false).a(1.4f).a(true).a();
        // Set before the method returns, so any click reads this call's picker rather than
        // whatever datePicker holds later.
        builtPicker[0] = datePicker;
        // hide
        DeviceUtil.hideSystemUi(datePicker.j().getWindow().getDecorView());
        return datePicker;
    }

    /**
     * 国籍电话条码
     */
    @Provides
    com.bigkoo.pickerview.view.b provideCountryCodePicker(final Context context) {

        final com.bigkoo.pickerview.view.b[] builtPicker = new com.bigkoo.pickerview.view.b[1];
        // The Context must implement com.bigkoo.pickerview.d.e or this cast throws
        // ClassCastException; the listeners read the holder filled after the build, as in
        // provideDatePicker.
        countryCodePicker = new com.bigkoo.pickerview.b.a_2(context, (com.bigkoo.pickerview.d.e) context)
                .a(R.layout.dialog_country_code_picker, new com.bigkoo.pickerview.d.a_2() {
                    @Override
                    public void a(View v) {
                        Button btn_cancel = v.findViewById(R.id.btn_cancel);
                        Button btn_confirm = v.findViewById(R.id.btn_confirm);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builtPicker[0].f();
                            }
                        });
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builtPicker[0].l();
                                builtPicker[0].f();
                            }
                        });
                    }
                }).a(1.4f).a(true).a();
        builtPicker[0] = countryCodePicker;
        // hide
        DeviceUtil.hideSystemUi(countryCodePicker.j().getWindow().getDecorView());
        // get data
        if (com.jalletia.devring.g.b.a(countryCodes)) {
            // Runs only when com.jalletia.devring.g.b.a returns true for countryCodes; otherwise
            // the list parsed by an earlier call, from any DialogModule, is reused without reading
            // the asset.
            countryCodes = parseCountryCodes(readAssetFile(context, "country_code.json"));
        }
        countryCodePicker.a(countryCodes);
        return countryCodePicker;
    }

    /***
     * 读取asset下的文件，返回内容
     */
    public String readAssetFile(Context context, String assetFileName) {
        // Lines are appended without their breaks, so the lines [ and {"a":1}] come back as
        // [{"a":1}]; valid JSON never needs a line break between tokens.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream on both normal end and
        // IOException; bytes are decoded with the platform default charset.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(assetFileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or read error is only logged: the text gathered so far is returned,
            // empty if open failed, which parseCountryCodes turns into an empty list.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 解析returnValue数组
     *
     * @param returnValue json数据
     * @return CountryCode数组
     */
    public ArrayList<CountryCode> parseCountryCodes(String returnValue) {
        ArrayList<CountryCode> data = new ArrayList<>();
        try {
            // Any failure ends the loop and is swallowed below, so the result holds only entries
            // parsed before it; empty or malformed text yields an empty list.
            JSONArray jsonArray = new JSONArray(returnValue);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is re-serialized and mapped onto CountryCode by Gson field names; a
                // non-object element makes optJSONObject return null and toString throw, ending
                // parsing at that index.
                CountryCode CountryCode = gson.fromJson(jsonArray.optJSONObject(i).toString(), CountryCode.class);
                data.add(CountryCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
