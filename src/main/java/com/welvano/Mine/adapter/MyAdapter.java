/*
 * Lays out the skill items of one category as a grid of cells showing label, price and duration,
 * and lets the user pick them. Selection lives in two static comma-terminated strings:
 * Constans.SELPROJECTID holds picked project ids and Constans.seltype holds the categories that
 * have picks, and every adapter built with its own indexs reads and writes them. getView draws
 * each cell from whether its id is in SELPROJECTID and applies a server preselection. It then
 * installs a click listener that toggles the cell and refuses a pick that would bring in a fourth
 * category.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welvano.Constans;
import com.welvano.Model.UserSkilAuthlM;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseAdapter {
    /**
     * Built once in the constructor; the caller's list is not kept.
     */
    private List<PicEntity> list = new ArrayList<>();
    /**
     * Picks made through this adapter; when a deselect brings it to zero or below, this category
     * is dropped from seltype.
     */
    private int selNum =0;
    private Context context;
    /**
     * Category key; it is stored in seltype followed by a comma.
     */
    private String indexs = "";
    public MyAdapter(Context context, List<UserSkilAuthlM.ResultObjBean.UserskillListBean.SkillList> list,String indexs) {
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            PicEntity picEntity = new PicEntity(list.get(i).getLabel(),list.get(i).getId());
            picEntity.setIsselect(list.get(i).getIsselect());
            // The stored title is the display text rather than the bare label.
            picEntity.setTitle(getShowText(list.get(i)));
            this.list.add(picEntity);
        }

        this.indexs = indexs;
    }

    private String getShowText(UserSkilAuthlM.ResultObjBean.UserskillListBean.SkillList skillList){
        // For label "Massage", price "98" and service time "60" this gives "Massage" on one line
        // and "¥98-60分钟" on the next.
        return skillList.getLabel()+"\n"+"¥"+skillList.getPrice()+"-"+skillList.getService_Time()+"分钟";
    }

    private boolean isProjectSelected(String projectid) {
        // A comma is prepended so the first id can match like the others: with SELPROJECTID
        // "3,13,", id "3" finds ",3," and counts as selected, while id "1" finds no ",1," and does
        // not.
        return ("," + Constans.SELPROJECTID).contains("," + projectid + ",");
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
            holder = new Viewholder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        holder.tv_title.setText(list.get(position).title);
        // The tag stores the selected state, taken from the stored project ids, so a rebound
        // cell keeps its state and background.
        boolean selected = isProjectSelected(list.get(position).getProjectid());
        // The click listener reads this tag back through toString, so 1 and 0 become "1" and "0".
        holder.tv_title.setTag(selected ? 1 : 0);
        holder.tv_title.setBackgroundResource(selected ? R.drawable.rec_round_green_transparent : R.drawable.rec_round_gray_transparent);
        // Any title over four characters, which includes the price line, is shrunk to size 8.
        if (list.get(position).title.length()>4){
            holder.tv_title.setTextSize(8);
        }
        // Server preselection, isselect "1", is applied only to a cell whose id is not already in
        // SELPROJECTID.
        if (!selected && list.get(position).getIsselect().equals("1")) {
            if (!Constans.seltype.contains(indexs + ",")) {
                Constans.seltype += indexs + ",";
            }
            if (holder.tv_title.getTag().toString().equals("0")) {
                String seltype = Constans.seltype.toString();
                // The category was added just above, so the checks below find it, limitCategory
                // stays false and the preselection goes through.
                boolean limitCategory = false;
                boolean isSelected = false;
                if (!seltype.isEmpty()) {
                    if (seltype.split(",").length > 2) {
                        limitCategory = !seltype.contains(indexs + ","); // seltype中不包含且超过两个时limit=true（即超过两种类型）
                        isSelected = true;
                    } else {
                        if (!seltype.contains(indexs + ",")) {
                            isSelected = false; // 不与之前重复时selected=false
                        } else {
                            isSelected = true;
                        }
                    }
                }
                if (!limitCategory) {
                    if (!isSelected) {
                        Constans.seltype += indexs + ",";
                    }
                    // This runs only while the id is not stored yet, and the preselection is then
                    // cleared, so a redraw does not add the same id again.
                    Constans.SELPROJECTID+=list.get(position).getProjectid()+",";
                    holder.tv_title.setBackgroundResource(R.drawable.rec_round_green_transparent);
                    holder.tv_title.setTag(1);
                    selNum++;
                    list.get(position).setIsselect("0");
                }
            }else {
                holder.tv_title.setBackgroundResource(R.drawable.rec_round_gray_transparent);
                holder.tv_title.setTag(0);
                selNum--;
                if (selNum>=0) {
                    Constans.seltype = Constans.seltype.replace(indexs+",","");
                }
            }
        }

        // Each bind installs a fresh listener; the tag set above tells it whether the cell is
        // currently picked.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag().toString().equals("0")){
                    String seltype = Constans.seltype.toString();
                    boolean limitCategory = false;
                    boolean isSelected = false;
                    if (!seltype.isEmpty()) {
                        // split drops the trailing empty piece, so "1,2,3," gives three entries;
                        // with those stored and indexs "4", limitCategory is true and the pick is
                        // refused.
                        if (seltype.split(",").length > 2) {
                            limitCategory = !seltype.contains(indexs + ","); // seltype中不包含且超过两个时limit=true（即超过两种类型）
                            isSelected = true;
                        } else {
                            if (!seltype.contains(indexs + ",")) {
                                isSelected = false; // 不与之前重复时selected=false
                            } else {
                                isSelected = true;
                            }
                        }
                    }
                    if (!limitCategory) {
                        // A category not yet in seltype is registered on the first pick from it.
                        if (!isSelected) {
                            Constans.seltype += indexs + ",";
                        }
                        // Keeps the same id from being stored twice when it was already recorded.
                        if (!isProjectSelected(list.get(position).getProjectid())){
                            Constans.SELPROJECTID+=list.get(position).getProjectid()+",";
                        }

                        v.setBackgroundResource(R.drawable.rec_round_green_transparent);
                        v.setTag(1);
                        selNum++;
                    }else {
                        // The pick is refused and the cell stays gray.
                        Toast.makeText(context, "最多选择三种类型的项目", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    v.setBackgroundResource(R.drawable.rec_round_gray_transparent);
                    v.setTag(0);
                    // Deselecting lowers the count; once no picks from this adapter remain, the
                    // category is removed, so another one can take its place under the
                    // three-category limit.
                    selNum--;
                    if (selNum<=0) {
                        Constans.seltype = Constans.seltype.replace(indexs + ",","");
                    }
                    // The id is matched between commas, so a longer id that ends with the same
                    // digits, such as "13," for "3,", is left as it is.
                    if (isProjectSelected(list.get(position).getProjectid())){
                        // For SELPROJECTID "3,13," and id "3": ",3,13," becomes ",13," and
                        // dropping the leading comma leaves "13,".
                        Constans.SELPROJECTID = ("," + Constans.SELPROJECTID).replace("," + list.get(position).getProjectid() + ",", ",").substring(1);
                    }

                }

        }
});
        return convertView;
    }

    /**
     * One grid cell: display text, project id and the server preselection flag as a string, which
     * getView compares with "1".
     */
    class PicEntity {
        private String title;
        private String projectid;
        private String isselect;

        public String getIsselect() {
            return isselect;
        }

        public void setIsselect(String isselect) {
            this.isselect = isselect;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public PicEntity() {
        }

        public PicEntity(String title,String projectid) {
            this.title = title;
            this.projectid = projectid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    class Viewholder {
        TextView tv_title;

    }
}
