/*
 * Fills one consultation row: bindItem stores the Lawyer_Consult in mConsult and shows its cnr
 * text in consutltion_nr and its rnr text in reply_nr; the item's other fields are not displayed.
 */
package com.cysato.yuanbao.lawyerDetails.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.lawyerDetails.module.Lawyer_Consult;

public class Lawyer_ConsultHolder extends BaseHolder<Lawyer_Consult> {

    @BindView(R.id.consutltion_nr)
    TextView consutltion_nr;
    @BindView(R.id.reply_nr)
    TextView reply_nr;
    private Lawyer_Consult mConsult;

    public Lawyer_ConsultHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(Lawyer_Consult data) {
        this.mConsult = data;

        consutltion_nr.setText(mConsult.getCnr());
        reply_nr.setText(mConsult.getRnr());
    }
}
