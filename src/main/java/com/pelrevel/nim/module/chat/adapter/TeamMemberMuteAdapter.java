/*
 * Shows a list of string options with an icon marking the selected row; the last row also carries
 * a second divider, an arrow and a custom text. setSelectPosition picks any row and clears the
 * custom text. setFooterText selects the last row and stores its text. Both redraw every row so
 * the mark moves.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

public class TeamMemberMuteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    //选中项
    private int selectedPosition=0;

    private String footerText="";

    public TeamMemberMuteAdapter(@Nullable List<String> data) {
        super(R.layout.item_team_member_mute, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_title, item);
        // In this library setGone(id, true) makes the view visible and false hides it, so only the
        // row whose layout position matches selectedPosition shows the icon.
        if(selectedPosition==holder.getLayoutPosition()){
            holder.setGone(R.id.iv_icon,true);
        }else{
            holder.setGone(R.id.iv_icon,false);
        }
        //最后一个
        if(holder.getAdapterPosition()==getItemCount()-1){
            // The last row swaps the plain divider for line2 and shows the arrow and the time
            // text; all other rows reverse this, so recycled rows are reset.
            holder.setGone(R.id.line,false);
            holder.setVisible(R.id.line2,true);
            holder.setVisible(R.id.iv_arrow,true);
            holder.setVisible(R.id.tv_time,true);
            // An empty footerText (a preset picked) clears the custom time.
            holder.setText(R.id.tv_time,footerText);
        }else{
            holder.setVisible(R.id.line,true);
            holder.setGone(R.id.line2,false);
            holder.setGone(R.id.iv_arrow,false);
            holder.setGone(R.id.tv_time,false);
        }
    }


    /**
     * 设置选中
     * @param position
     */
    public void setSelectPosition(int position) {
        selectedPosition = position;
        footerText="";
        notifyDataSetChanged();
    }

    public void setFooterText(String text) {
        // Setting custom text always moves the selection to the last row. On an empty list this
        // stores -1, which matches no row.
        selectedPosition = getItemCount()-1;
        footerText=text;
        notifyDataSetChanged();
    }

}
