/*
 * Loads nearby people into a list. onCreateView sets the inherited context, the Retrofit service
 * and a new CompositeSubscription, then attaches a NearbyAdapter with an empty list. It then sends
 * one request built from the stored coordinates, and the answer replaces the adapter's data on the
 * main thread. onDestroyView unsubscribes, which ends a request still in flight.
 */
package com.welvano.Chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Base.BaseFragment;
import com.welvano.Chat.adapter.NearbyAdapter;
import com.welvano.Constans;
import com.welvano.Model.NearbyData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The chat tab's nearby page: the first page of people near the current location, of either sex.
 */
public class NearbyFragment extends BaseFragment {

    private NearbyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        // These inherited fields are set here, before getNearbyData runs, because it uses all
        // three.
        baseContent = getActivity();
        retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
        mCompositeSubscription = new CompositeSubscription();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        adapter = new NearbyAdapter(R.layout.item_nearby_new, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(baseContent));
        recyclerView.setAdapter(adapter);
        getNearbyData();
        return view;
    }

    private void getNearbyData() {
        Map<String, String> map = new HashMap<>();
        // Coordinates are read from Constans as they stand, so before any location has arrived
        // they are sent as empty strings.
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        // Only page 1 with 10 rows is requested; this fragment loads no further pages.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("sex", "2");
        mCompositeSubscription.add(retrofitService.getNearby(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearbyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so the list stays empty and no message is
                        // shown.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(NearbyData nearbyData) {
                        // setNewData replaces any rows already shown rather than appending to
                        // them.
                        adapter.setNewData(nearbyData.getResultObj());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a new CompositeSubscription, so unsubscribing this one does not
        // block requests from a view created later.
        mCompositeSubscription.unsubscribe();
    }
}
