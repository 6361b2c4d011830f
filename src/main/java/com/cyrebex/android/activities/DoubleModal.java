/*
 * Shows one of two informational screens, chosen by the boolean "first" intent extra: a welcome
 * text with a history button, or an explanation of how to hold an election with that button
 * hidden. The views are bound into the annotated fields, and onCreate reads them right after
 * setContentView, so they must already be bound by then. Three click handlers close the screen,
 * open the registration page in a browser, or record that the first message was seen and close.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.RecordsAdapter;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.PrefrenceManager;
import com.cyrebex.android.view.CustomFontTextView;

public class DoubleModal extends BaseAppCompatActivity {

    RecordsAdapter recordsAdapter;
    @BindView(R.id.txtActionBarTitle)
    CustomFontTextView title;
    @BindView(R.id.dm_maintext)
    CustomFontTextView maintext;
    @BindView(R.id.dm_createacc)
    View createacc;
    @BindView(R.id.dm_show_history)
    View history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doublemodal);
        // The extra defaults to false, so an intent that does not carry "first" gets the how-to
        // text.
        if (getIntent().getBooleanExtra("first", false)) {
            title.setText("به رای شمار خوش آمدید");
            maintext.setText("رای شمار سامانه‌ای جهت برگزاری انتخابات به صورت آنلاین است.\n" +
                    "در حال حاضر در سیستم رای شمار، شماره‌ی شما به عنوان رای دهنده ثبت نشده است.\n" +
                    "لذا اگر از طریق مسئول انتخابات خود به اینجا مراجعه داشتید, ابتدا از شروع شدن انتخابات مطمئن شده و در صورت شروع، شماره ای که پیش تر با آن وارد سامانه شدید را به مسئول انتخابات خود اعلام کنید تا توسط ایشان بررسی شود.\n" +
                    "اگر خود قصد برگزاری انتخابات یا نظر سنجی را دارید از کلید زیر استفاده نمایید.\n");
        } else {
            // Only this branch hides the history button, so onClickShowHistory can only be reached
            // from the welcome version.
            history.setVisibility(View.GONE);
            title.setText("چگونه می‌توانم انتخابات برگزار کنم؟");
            maintext.setText("با سلام\n" +
                    "سامانه رای شمار یک سامانه آنلاین جهت برگزاری انتخابات آنلاین تحت وب است. شما می‌توانید با تهیه بسته های انتخاباتی بنا بر نیاز خود، انتخابات حزب، اماکن، شوراها، ارگان ها، انجمن ها، شرکت ها و ... خود را تعریف کرده و افراد رای دهنده را مشخص کنید.\n" +
                    "این سیستم بطور کلی برای هر سازمان و مجموعه ای که نیاز به برگزاری انتخابات به منظور رای گیری و گزینش یک یا چند نامزد انتخاباتی و یا رای گیری بر روی اشیاء(کالا، خدمات، موضوعات و ...) جهت رسیدن به یک اجماع کلی داشته باشند، کارآمد است.\n" +
                    "شما می‌توانید به صورت رایگان بسته تستی ما را تهیه کرده و با امکانات مختلف سامانه ما آشنا شوید.\n" +
                    "برای ساخت حساب کاربری جهت ایجاد یک انتخابات و برگزاری آن روی کلید زیر کلیک کنید.");
        }
    }

    public void onClickClose(View view) {
        finish();
    }

    public void onClickCreate(View view) {
        // The page opens in whatever app handles a web URL, and this screen stays open behind it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ballotapp.example/Account/Register")));
    }

    public void onClickShowHistory(View view) {
        // Only this handler stores the FIRST_MESSAGE flag; leaving through onClickClose records
        // nothing.
        PrefrenceManager.write(PrefrenceManager.FIRST_MESSAGE, "showed");
        finish();
    }
}
