/*
 * Shows two tabs over a ViewPager: page 0 is whatever fragment setFragment supplied, and page 1 is
 * a GraphProdukFragment given the same TYPE. Both setters are read only inside onCreateView, so
 * they must be called before the view is created. The tabs are titled "Data TPP" and "Grafik TPP"
 * after the pager is linked.
 */
package com.ixlatix.inf.tpp.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.ViewPagerAdapter;

public class DashboardFragment extends Fragment {

    int TYPE;
    Unbinder unbinder;
    @BindView(R.id.tab_dash)
    TabLayout tabDash;
    @BindView(R.id.pager_dash)
    ViewPager pagerDash;

    Fragment fragment;
    GraphProdukFragment graphProdukFragment;
    ViewPagerAdapter viewPagerAdapter;

    /**
     * Passed on to the graph page only when the view is created, so a later call does not change a
     * graph page that already exists.
     */
    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Added as the first pager page when the view is created, so it must be set beforehand.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this,view);
        graphProdukFragment = new GraphProdukFragment();
        graphProdukFragment.setTYPE(TYPE);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(fragment);
        viewPagerAdapter.addFragment(graphProdukFragment);
        pagerDash.setAdapter(viewPagerAdapter);
        tabDash.setupWithViewPager(pagerDash);
        // Both tabs exist only because exactly two pages were added before setupWithViewPager
        // built the tabs.
        tabDash.getTabAt(0).setText("Data TPP");
        tabDash.getTabAt(1).setText("Grafik TPP");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
