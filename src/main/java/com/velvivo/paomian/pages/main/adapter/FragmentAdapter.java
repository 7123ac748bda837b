/*
 * Pager adapter that serves fragments and tab titles from two parallel lists given at
 * construction, so position i maps to list.get(i) and tittle.get(i).
 */
package com.velvivo.paomian.pages.main.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

//首页Fragment的适配器
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> tittle;

    public FragmentAdapter(List<Fragment> list, List<String> tittle, FragmentManager manager) {
        super(manager);
        this.list = list;
        this.tittle = tittle;

    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tittle.get(position);
    }
}
