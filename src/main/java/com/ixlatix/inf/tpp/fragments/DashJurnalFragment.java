/*
 * Hosts two tabs over a ViewPager: page 0 is a JurnalFragment and page 1 a SanggahanFragment.
 * onCreateView builds the adapter, links the TabLayout to the pager and then names the two tabs.
 * onDestroyView releases the bound views.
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

public class DashJurnalFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tab_pegawai)
    TabLayout tabPegawai;
    @BindView(R.id.pager_pegawai)
    ViewPager pagerPegawai;

    ViewPagerAdapter viewPagerAdapter;

    JurnalFragment jurnalFragment;
    SanggahanFragment sanggahanFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_jurnal, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Uses the child fragment manager, so both pages belong to this fragment and not to the
        // activity.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        jurnalFragment = new JurnalFragment();
        sanggahanFragment = new SanggahanFragment();
        viewPagerAdapter.addFragment(jurnalFragment);
        viewPagerAdapter.addFragment(sanggahanFragment);
        pagerPegawai.setAdapter(viewPagerAdapter);
        tabPegawai.setupWithViewPager(pagerPegawai);
        // The titles are set after setupWithViewPager, which creates one tab per adapter page;
        // getTabAt(0) and getTabAt(1) are non-null only because exactly two fragments were added.
        tabPegawai.getTabAt(0).setText("Jurnal Pegawai");
        tabPegawai.getTabAt(1).setText("Sanggahan");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
