/*
 * Lists the videos of one training category, which arrives in the Intent extra "item", and opens
 * the player for the tapped one. The list is bound once in onCreate with no network call, so the
 * caller must supply the category. Tapping a row passes that video's URL and name to
 * StudyVideoPlayerActivity.start.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.StudyVideo;
import com.welvano.R;

import java.util.List;

public class StudyVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_video);
        ButterKnife.bind(this);
        changeTitle("项目培训", true);
        handleIntent();
    }

    private void handleIntent() {
        // The extra is cast straight to StudyVideo.ResultObjBean.
        // StudyVideoListActivity.gotoActivity stores it under this same key.
        StudyVideo.ResultObjBean bean = (StudyVideo.ResultObjBean) getIntent().getSerializableExtra("item");
        IAdapter iAdapter = new IAdapter(R.layout.item_study_video, bean.getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(iAdapter);
    }

    /**
     * A non-static inner class, so its click handler can pass the enclosing activity to the player
     * as the context.
     */
    class IAdapter extends BaseQuickAdapter<StudyVideo.VideoInfo, BaseViewHolder> {

        public IAdapter(int layoutResId, List<StudyVideo.VideoInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StudyVideo.VideoInfo item) {
            // Rows are recycled, so each bind sets both the name and a new click listener tied to
            // that row's item.
            baseViewHolder.setText(R.id.tv_user, item.getName());
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudyVideoPlayerActivity.start(StudyVideoActivity.this,item.getVideoUrl(),item.getName());
                }
            });
        }
    }
}
