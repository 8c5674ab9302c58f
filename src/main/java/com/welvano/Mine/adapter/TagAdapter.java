/*
 * Shows tags as a grid of cells the user can pick, with taps refusing a fourth. Each pick is
 * recorded in three places that must change together: the entry's issel flag, the public
 * comma-terminated title string selTag that callers read, and the counter flag. The constructor
 * marks entries the server sent as selected and seeds selTag and flag from them. getView draws
 * each cell from issel, and its click listener toggles the cell and updates all three.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welvano.Model.UserTagAuthlM;
import com.welvano.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagAdapter extends BaseAdapter {
    /**
     * Public so callers can read each entry's state after the user has picked.
     */
    public List<PicEntity> list = new ArrayList<>();
    private int selNum = 0;
    /**
     * Number of picked tags; a tap to pick is refused once it is above two.
     */
    private int flag = 0;
    private Context context;
    private String indexs = "";

    private List<String> tagList = new ArrayList<>();

    private Map<Integer, String> map = new HashMap<>();

    /**
     * Picked titles, each followed by a comma, such as "Quiet,Punctual,".
     */
    public String selTag = "";


    public TagAdapter(Context context, List<UserTagAuthlM.ResultObjBean> list) {
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            PicEntity picEntity = new PicEntity(list.get(i).getLabel(), list.get(i).getId());

            // Only the exact string "1" marks a tag as preselected; null or any other value leaves
            // it unpicked.
            if (list.get(i).getIsselect() != null && list.get(i).getIsselect().equals("1")) {
                picEntity.setIssel(true);
            } else {
                picEntity.setIssel(false);
            }

            this.list.add(picEntity);
        }

        flag = 0;
        for (PicEntity p : this.list) {
            // A title already in selTag is skipped, so two entries both titled "Quiet" and both
            // preselected give selTag "Quiet," and flag 1, while both cells still draw as picked.
            if (p.issel && !("," + selTag).contains("," + p.getTitle() + ",")) {
                selTag += p.getTitle() + ",";
                flag++;
            }
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Viewholder holder ;
        // A recycled convertView is bound again below for the current position.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview,null);
            holder = new Viewholder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            // The inflated size is kept so a reused cell that had a long title can go back to it.
            holder.textSize = holder.tv_title.getTextSize();
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
            Log.i("tag_adapter2", "getView: "+position);
            holder.tv_title.setText(list.get(position).title);
            // Reset on every bind, and picked cells then get the string "1". The click listener
            // compares through toString, so the number 0 and the string "0" read the same.
            holder.tv_title.setTag(0);
            // Titles over four characters are drawn at size 8; shorter ones go back to the saved
            // pixel size.
            if (list.get(position).title.length()>4){
                holder.tv_title.setTextSize(8);
            } else {
                holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.textSize);
            }
            // Preselected tags are counted in the constructor, so here the cell is only drawn.
            if (list.get(position).issel){
                holder.tv_title.setBackgroundResource(R.drawable.rec_round_green_transparent);
                holder.tv_title.setTag("1");
            } else {
                holder.tv_title.setBackgroundResource(R.drawable.rec_round_gray_transparent);
            }

            holder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getTag().toString();
                    // A picked cell is unpicked: its title leaves selTag, its entry's flag is
                    // cleared and the count drops.
                    if (view.getTag().toString().equals("1")){
                            if (("," + selTag).contains("," + list.get(position).getTitle() + ",")){
                            // The title is matched between commas, so a longer title that ends
                            // with this one is left as it is.
                            selTag = ("," + selTag).replace("," + list.get(position).getTitle() + ",", ",").substring(1);
                            }
                        view.setBackgroundResource(R.drawable.rec_round_gray_transparent);
                        view.setTag("0");
                        list.get(position).setIssel(false);
                        flag--;

                    }else {
                        // With three tags already picked, a fourth is refused and the cell stays
                        // gray.
                        if (flag>2){
                            Toast.makeText(context, "最多选择三个标签", Toast.LENGTH_SHORT).show();
                        }else {
                            // The title is added only once, even if another entry with the same
                            // title is already picked.
                            if (!("," + selTag).contains("," + list.get(position).getTitle() + ",")){
                                selTag +=   list.get(position).getTitle() + ",";
                            }
                            view.setBackgroundResource(R.drawable.rec_round_green_transparent);
                            view.setTag("1");
                            list.get(position).setIssel(true);

                            flag++;

                        }

                    }
                }
            });

        return convertView;
    }

    /**
     * One tag: its title, its id and whether it is picked; issel is what getView draws from.
     */
    class PicEntity {
        private String title;
        private String id;
        private boolean issel;

        public boolean isIssel() {
            return issel;
        }

        public void setIssel(boolean issel) {
            this.issel = issel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public PicEntity() {
        }

        public PicEntity(String title, String id) {
            this.title = title;
            this.id = id;
            issel = false;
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
        /**
         * In pixels, as returned by getTextSize, which is why it is restored with COMPLEX_UNIT_PX.
         */
        float textSize;
    }
}
