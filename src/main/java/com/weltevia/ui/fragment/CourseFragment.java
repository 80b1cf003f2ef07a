/*
 * Shows a course's lessons as a five-column grid and records which lessons have been opened in a
 * GreenDao HaveReadBean row found by course id. The host calls updateCourseData with the lesson
 * list and a StringBuffer of read ids; it creates the row if none exists, keeps the buffer in
 * builder, and gives the row to the adapter. A click on a lesson adds that lesson's id to the
 * row's comma-wrapped id list, saves the row, refreshes the adapter and passes the click to the
 * host activity. Clicks therefore depend on updateCourseData having run first.
 */
package com.weltevia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.HaveReadBean;
import com.weltevia.bean.PlayListBean;
import com.weltevia.databinding.FragmentCourseBinding;
import com.weltevia.ui.adapter.CourseListAdapter;
import com.weltevia.ui.widgets.onCurseItemClickListener;
import com.weltevia.utils.GreenDaoHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {

    private FragmentCourseBinding binding;
    private CourseListAdapter adapter;
    /**
     * The adapter holds this same list; updateCourseData clears and refills it in place so the
     * adapter sees the change.
     */
    private List<PlayListBean> beanList = new ArrayList<>();
    private onCurseItemClickListener listener;
    private Gson gson;
    private HaveReadBean haveReadBean = new HaveReadBean();
    /**
     * Working record built from a lesson or read from the database, then stored and handed to the
     * adapter.
     */
    private HaveReadBean instanceB;
    /**
     * The caller's buffer itself, not a copy, so appends here also grow the caller's StringBuffer.
     */
    private StringBuffer builder;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCourseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new CourseListAdapter(beanList, haveReadBean, getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        binding.rvCourse.setLayoutManager(layoutManager);
        binding.rvCourse.setAdapter(adapter);
        binding.rvCourse.setItemAnimator(new DefaultItemAnimator());
        // The host activity must implement onCurseItemClickListener, or this cast throws.
        listener = (onCurseItemClickListener) getActivity();
        gson = new Gson();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((bean, position) -> {
            // Only the first row found for the clicked lesson's course is used.
            List<HaveReadBean> beans = GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().queryRaw(" where COURSE_ID = ?", bean.getCourseId());
            String json = gson.toJson(bean);
            // The JSON round trip copies fields with matching names from the lesson into a
            // HaveReadBean.
            instanceB = gson.fromJson(json, HaveReadBean.class);
            // Ids are kept wrapped in commas, e.g. ",12,15,", so searching for ",15," avoids
            // matching 5 or 150. With row ",12," and an empty builder, clicking lesson 15 gives
            // ",12,15,"; a filled builder just gets "15," appended.
            if (!beans.get(0).getId().contains("," + bean.getId() + ",")) {
                if (builder.length() == 0) {
                    instanceB.setId(builder.append(beans.get(0).getId()).append(bean.getId()).append(",").toString());
                } else {
                    instanceB.setId(builder.append(bean.getId()).append(",").toString());
                }
            } else {
                // An already read lesson keeps the stored list unchanged.
                instanceB.setId(beans.get(0).getId());
            }
            instanceB.setLastPlay(bean.getId());
            // Playback position restarts at 0, and the creation time is in seconds.
            instanceB.setLaseTime(0L);
            instanceB.setCreatTime(System.currentTimeMillis() / 1000);
            haveReadBean = instanceB;
            adapter.updateList(haveReadBean);
            GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().insertOrReplace(instanceB);
            listener.onCurseItemClick(haveReadBean, bean, position);
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /*
     * 更新课程信息
     * beans：bean集合
     * id：已经读过的临时处理
     * isserviceTraning：为"4"时隐藏课程列表
     * */
    public void updateCourseData(List<PlayListBean> beans, StringBuffer id, String isserviceTraning) throws Exception{
        // The value "4" hides the grid; any other value shows it.
        if (isserviceTraning.equals("4")) {
            binding.rvCourse.setVisibility(View.GONE);
        } else {
            binding.rvCourse.setVisibility(View.VISIBLE);
        }
        builder = id;
        // The course id of the first lesson picks the row.
        List<HaveReadBean> beanList = GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().queryRaw(" where COURSE_ID = ?", beans.get(0).getCourseId());
        if (beanList.size() == 0) {
            PlayListBean bean = beans.get(0);
            String json = gson.toJson(bean);
            instanceB = gson.fromJson(json, HaveReadBean.class);
            // With an empty buffer and first lesson id 12 the new row's id list becomes ",12,".
            instanceB.setId(builder.append(",").append(bean.getId()).append(",").toString());
            instanceB.setLastPlay(beans.get(0).getId());
            instanceB.setLaseTime(0L);
            instanceB.setCreatTime(System.currentTimeMillis()/1000);
            GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().insertOrReplace(instanceB);
        } else {
            // An existing row is reused as stored, without changes.
            instanceB = beanList.get(0);
        }
        this.beanList.clear();
        this.beanList.addAll(beans);
        haveReadBean = instanceB;
        adapter.updateList(haveReadBean);
    }
}
