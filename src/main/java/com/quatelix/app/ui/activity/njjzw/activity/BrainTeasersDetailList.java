/*
 * Detail screen for a single brain teaser. newTntent packs the tapped item into an intent extra
 * and starts this activity, which reads the item back in afterCreate and shows its question and
 * answer.
 */
package com.quatelix.app.ui.activity.njjzw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.quatelix.app.R;

public class BrainTeasersDetailList extends BaseActivity {
    TextView questionView, answerView;
    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentBean;

    public static void newTntent(Context mcontext, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean) {
        Intent intent = new Intent(mcontext, BrainTeasersDetailList.class);
        // The item goes in as a serializable extra under the key contentlistBean; afterCreate
        // reads it with getSerializableExtra using the same key, so both keys must match.
        intent.putExtra("contentlistBean", contentlistBean);
        mcontext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void setView() {
        questionView = findViewById(R.id.tv_question);
        answerView = findViewById(R.id.tv_answer);

        questionView.setText(contentBean.getQuestion());
        // Prefixes the answer with a fixed label.
        answerView.setText("答案：" + contentBean.getAnswer() + "");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void afterCreate() {
        setTitle("脑筋急转弯");
        contentBean = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");

        // setView dereferences contentBean, so it must run after the extra has been read.
        setView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser_detail;
    }
}
