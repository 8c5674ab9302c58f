/*
 * Lets the user pick skills from a two-level list loaded from the server and hands the choice back
 * to the caller as an activity result. onCreate reads the single-choice flag, initView wires the
 * adapter to mList, and getuserSkill fills that same list when the POST answers. Each click
 * rebuilds the comma-joined skillids and skillLabels from the check state the adapter has left on
 * the items, then applies single-choice or the three-skill cap and recomputes isrider. The confirm
 * button returns those three values with RESULT_OK, or refuses while nothing is chosen.
 */
package com.welvano.Mine.UserSkill;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Mine.adapter.UserSkillOneAdapter;
import com.welvano.Model.UserSkillM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserSkillActivity extends BaseActivity {


    @BindView(R.id.rl_userSkill)
    RecyclerView rlUserSkill;
    public Request<String> mRequest;
    private UserSkillOneAdapter adapter;
    /**
     * Set from the "single" intent extra; when true a click replaces any earlier selection, when
     * false up to three skills may stay checked.
     */
    private boolean single = false;
    /**
     * Shared with the adapter and filled in place by getuserSkill, so the adapter and the click
     * handler read the same item objects and check flags.
     */
    List<UserSkillM.ResultObjBean.UserskillListBean> mList = new ArrayList<>();
    /**
     * Comma-joined ids and labels of the checked skills, kept in list order so the nth id matches
     * the nth label; an empty skillids means nothing is chosen.
     */
    private String skillids="",skillLabels="";
    private boolean isrider = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_skill);
        ButterKnife.bind(this);
        // Read before initView, because the click handler tests this flag on every click.
        single=getIntent().getBooleanExtra("single",false);
        initView();
        // Runs after initView so the adapter exists when the response calls updateData.
        getuserSkill();
    }

    @Override
    public void initView() {
        changeTitle("选择技能", true);
        adapter = new UserSkillOneAdapter(this, mList);
        rlUserSkill.setAdapter(adapter);
        rlUserSkill.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new UserSkillOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<UserSkillM.ResultObjBean.UserskillListBean> mList,int pos,int itempos) {
                // Cleared so the first match gets no leading comma; checked ids 4 then 9 give
                // "4,9".
                skillids ="";
                skillLabels="";
                for (int i = 0; i <mList.size() ; i++) {
                    List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> userTwoSkillList = mList.get(i).getUserTwoSkillList();
                    for (int j = 0; j <userTwoSkillList.size() ; j++) {
                        if (userTwoSkillList.get(j).isCheck()) {
                            if (skillids.equals("")) {
                                skillids=skillids+ userTwoSkillList.get(j).getId();
                                skillLabels=skillLabels+ userTwoSkillList.get(j).getLabel();
                            } else {
                                skillids=skillids+","+ userTwoSkillList.get(j).getId();
                                skillLabels=skillLabels+","+ userTwoSkillList.get(j).getLabel();
                            }
                        }
                    }
                }
                // In Java an empty string split on "," yields one empty element, so with nothing
                // checked the length is 1 and stays under the cap.
                String[] skillidarr= skillids.split(",");
                String[] labelidarr=skillLabels.split(",");
                // In single mode the clicked item alone becomes the result, overriding the joined
                // values above; every check is cleared first so only the clicked one shows as
                // selected.
                if (single) {
                    skillids= mList.get(pos).getUserTwoSkillList().get(itempos).getId();
                    skillLabels= mList.get(pos).getUserTwoSkillList().get(itempos).getLabel();
                    for (int i = 0; i <mList.size() ; i++) {
                        List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> userTwoSkillList = mList.get(i).getUserTwoSkillList();
                        for (int j = 0; j <userTwoSkillList.size() ; j++) {
                            userTwoSkillList.get(j).setCheck(false);
                        }
                        mList.get(i).setUserTwoSkillList(userTwoSkillList);
                    }
                    mList.get(pos).getUserTwoSkillList().get(itempos).setCheck(true);
                    adapter.updateData(mList);
                }else {
                    // More than three checked means the click that added a fourth must be undone:
                    // keep the other three in list order and uncheck the clicked item.
                    if (skillidarr.length > 3) {
                        showToast("最多选择三个技能");
                        skillids = "";
                        skillLabels = "";
                        // The clicked entry is skipped, so a fourth skill never reaches the result.
                        String clickedId = mList.get(pos).getUserTwoSkillList().get(itempos).getId();
                        // Example: skillidarr is 3,5,7,8 and 8 was clicked, so the loop skips it
                        // and rebuilds "3,5,7" with the matching labels.
                        for (int i = 0; i < skillidarr.length; i++) {
                            if (skillidarr[i].equals(clickedId)) {
                                continue;
                            }
                            if (skillids.equals("")) {
                                skillids = skillids + skillidarr[i];
                                skillLabels = skillLabels + labelidarr[i];
                            } else {
                                skillids = skillids + "," + skillidarr[i];
                                skillLabels = skillLabels + "," + labelidarr[i];
                            }
                        }
                        mList.get(pos).getUserTwoSkillList().get(itempos).setCheck(false);
                        adapter.updateData(mList);
                    }
                }

                // isrider is recomputed on every click from the current check state.
                isrider = false;
                // The loop returns at the first checked skill whose isrider is "1", which leaves
                // the handler before the updateData call below; that refresh runs only when no
                // such skill is checked.
                for (int i = 0; i < mList.size(); i++) {
                    List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> userTwoSkillList = mList.get(i).getUserTwoSkillList();
                    for (int j = 0; j < userTwoSkillList.size(); j++) {
                        if (userTwoSkillList.get(j).isCheck() && "1".equals(userTwoSkillList.get(j).getIsrider())) {
                            isrider = true;
                            return;
                        }
                    }
                }
                adapter.updateData(mList);
            }
        });
    }




        public void getuserSkill() {
            // POST with the stored login id, ticket and terminal as headers; the body is read in
            // onFinally, and onFailed only shows a toast.
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getUserSkill, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(this, "ticket"));
            mRequest.addHeader("loginTerminal", Api.loginTerminal);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener(this, false, String.class) {
                @Override
                public void doWork(Object req, String result) {
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");

                }

                @Override
                public void onFinally(JSONObject jsonObject, String tag, String msg) {
                    super.onFinally(jsonObject, tag, msg);
                    // Only tag "000" is parsed; the groups are appended to mList rather than
                    // replacing it, and a null skill list leaves the screen empty.
                    if (tag.equals("000")) {
                        Gson gson = new Gson();
                        UserSkillM userSkillM = gson.fromJson(jsonObject.toString(), UserSkillM.class);
                        List<UserSkillM.ResultObjBean.UserskillListBean> skills = userSkillM.getResultObj().getUserskillList();
                        if (skills != null) {
                            mList.addAll(skills);
                            adapter.updateData(mList);
                        }
                    }
                }
            }, false);
        }


    @OnClick(R.id.ti_enter)
    public void onViewClicked() {
        Intent intent=new Intent();
        // An empty selection stops here with a toast, so the caller gets RESULT_OK only with at
        // least one id.
        if(CommonUtil.isEmpty(skillids)){
            showToast("请选择技能");
            return;
        }
        intent.putExtra("skillids", skillids);
        intent.putExtra("skillLabels",skillLabels);
        intent.putExtra("isrider", isrider);
        setResult(RESULT_OK, intent);
        finish();
    }

}
