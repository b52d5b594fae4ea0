/*
 * Binds one tea card row: it shows the expiry and ticket number, and picks the card background and
 * button look from the card type.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeaCardObject;

public class TeaCardHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView timeText;
    TextView numberText;
    ImageView backgroundImage;
    Button button;

    public TeaCardHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        timeText = (TextView) itemView.findViewById(R.id.txt_teacard_time);
        numberText = (TextView) itemView.findViewById(R.id.txt_teacard_num);
        backgroundImage = (ImageView) itemView.findViewById(R.id.img_back);
        button = (Button) itemView.findViewById(R.id.btn_tea);
    }

    /**
     * A cardType of 0 marks the card expired, with the past-card image, button text 已过期 and color
     * C4. A value of 1 sets the normal card image and leaves the button alone, and any other value
     * changes neither.
     */
    public void bind(TeaCardObject teaCard,int cardType) {
        // The labels read 有效期至 (valid until) followed by the time, and 票号: (ticket number)
        // followed by the number.
        timeText.setText("有效期至"+teaCard.getTime());
        numberText.setText("票号:"+teaCard.getNum());

        if (cardType == 0) {
            backgroundImage.setImageResource(R.mipmap.ic_my_teacardpast);
            button.setText("已过期");
            button.setBackgroundColor(context.getResources().getColor(R.color.C4));
        }else  if (cardType == 1){
            backgroundImage.setImageResource(R.mipmap.ic_my_teacard);
        }
    }
}
